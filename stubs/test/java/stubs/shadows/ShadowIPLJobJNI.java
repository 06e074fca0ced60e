/*
 * Jobs live in one static concurrent map, keyed by handles that an atomic counter hands out from
 * 1, so they outlast a single test until JobFree removes them. The calls go in this order:
 * JobCreate, then SetProperty and AddInputImage, then JobRun, then GetOutputImage or GetProperty.
 * A successful run empties the inputs and replaces the outputs, so a second run needs fresh
 * inputs, or it fails with "No input image". Each output is turned into a bitmap on its first
 * request; later requests for that index return the same bitmap only while it is still reachable.
 * Calls return 0 or 1, but GetError and GetErrorText return 0 even for an unknown handle.
 */
package stubs.shadows;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import swig.jni.de.cib.ipl.IPLJobJNI;

/**
 * Stand-in for the native image processing library cibipltux (IPLJobJNI), which can't be had
 * here. A job is a handle with properties and input bitmaps; Run works the filters that
 * "OperationName" lists (';'-separated, each with its "Profile:&lt;filter&gt;/&lt;name&gt;"
 * properties), or the algorithm "AlgorithmName" of the XML in "AlgorithmsSetData", in plain Java
 * (IplImage). InfoGetBoundaries answers the image's own corners (it detects no document edge);
 * CompareDifference answers the mean absolute grey difference of its two inputs. Results are 0
 * for success, as IPLJob's callers read them.
 */
@Implements(value = IPLJobJNI.class, isInAndroidSdk = false)
public class ShadowIPLJobJNI {
    private static final String NAME = "Stand-in for cibipltux (image processing in Java)";
    private static final long OK = 0;
    private static final long FAILED = 1;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Job> JOBS = new ConcurrentHashMap<>();

    /**
     * Inputs are copied when added and dropped after the run; a result is kept until it is handed
     * out, after which the job holds the bitmap only weakly, as CibIpl frees few of its jobs.
     */
    private static final class Job {
        final Map<String, String> properties = new HashMap<>();
        final List<IplImage> inputs = new ArrayList<>();
        final List<IplImage> outputs = new ArrayList<>();
        final Map<Integer, WeakReference<Bitmap>> handedOut = new HashMap<>();
        int error;
        String errorText = "";

        void run() throws Exception {
            if (inputs.isEmpty()) {
                throw new IllegalStateException("No input image");
            }
            outputs.clear();
            handedOut.clear();
            String operation = properties.get("OperationName");
            String algorithm = properties.get("AlgorithmName");
            if (operation != null && !operation.isEmpty()) {
                IplImage image = inputs.get(0);
                for (String filter : operation.split(";")) {
                    image = operation(filter.trim(), image);
                }
                outputs.add(image);
            } else if (algorithm != null && !algorithm.isEmpty()) {
                outputs.add(algorithm(algorithm, properties.get("AlgorithmsSetData")));
            } else {
                throw new IllegalStateException("Neither OperationName nor AlgorithmName is set");
            }
            inputs.clear();
        }

        private IplImage operation(String name, IplImage image) {
            switch (name) {
                case "InfoGetBoundaries":
                    properties.put("InfoGetBoundaries/Boundaries",
                            "0;0;" + image.width + ";0;" + image.width + ";" + image.height + ";0;" + image.height);
                    return image;
                case "CompareDifference": {
                    if (inputs.size() < 2) {
                        throw new IllegalStateException("CompareDifference needs two input images");
                    }
                    Map<String, String> profile = profile(name);
                    double difference = IplImage.difference(inputs.get(0), inputs.get(1),
                            number(profile.get("ScaleX"), -1), number(profile.get("ScaleY"), -1),
                            number(profile.get("nProcessedImageSize"), 0));
                    properties.put("CompareDifference/Difference", Float.toString((float) difference));
                    return image;
                }
                default:
                    return IplImage.filter(name, profile(name), image);
            }
        }

        private Map<String, String> profile(String filter) {
            String prefix = "Profile:" + filter + "/";
            Map<String, String> profile = new HashMap<>();
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    profile.put(entry.getKey().substring(prefix.length()), entry.getValue());
                }
            }
            return profile;
        }

        /**
         * An algorithm is a chain of &lt;filter type params="Name:value|..."&gt;, or layers of
         * &lt;processor&gt;s that read and write named images ("in" and "out" bound to image $1).
         */
        private IplImage algorithm(String name, String xml) throws Exception {
            if (xml == null || xml.isEmpty()) {
                throw new IllegalStateException("AlgorithmsSetData is not set");
            }
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            NodeList algorithms = document.getElementsByTagName("algorithm");
            for (int i = 0; i < algorithms.getLength(); i++) {
                Element algorithm = (Element) algorithms.item(i);
                if (name.equals(algorithm.getAttribute("name"))) {
                    return run(algorithm);
                }
            }
            throw new IllegalStateException("Algorithm " + name + " is not in AlgorithmsSetData");
        }

        private IplImage run(Element algorithm) {
            IplImage image = inputs.get(0);
            NodeList filters = algorithm.getElementsByTagName("filter");
            for (int i = 0; i < filters.getLength(); i++) {
                Element filter = (Element) filters.item(i);
                image = IplImage.filter(filter.getAttribute("type"), params(filter), image);
            }
            NodeList processors = algorithm.getElementsByTagName("processor");
            if (processors.getLength() == 0) {
                return image;
            }
            Map<String, IplImage> named = new HashMap<>();
            named.put(binding(algorithm.getAttribute("inputs"), "in"), image);
            for (int i = 0; i < processors.getLength(); i++) {
                Element processor = (Element) processors.item(i);
                String[] ins = processor.getAttribute("inputs").split("\\|");
                String[] outs = processor.getAttribute("outputs").split("\\|");
                String type = processor.getAttribute("type");
                if (type.equals("SplitChannelsSegmenter")) {
                    IplImage source = named(named, ins[0]);
                    for (int c = 0; c < outs.length && c < source.planes.length; c++) {
                        named.put(outs[c], new IplImage(source.width, source.height, IplImage.GRAY, new int[][]{source.planes[c]}));
                    }
                } else if (type.equals("ImageChannelsMerger")) {
                    int[][] planes = new int[ins.length][];
                    IplImage first = named(named, ins[0]);
                    for (int c = 0; c < ins.length; c++) {
                        planes[c] = named(named, ins[c]).planes[0];
                    }
                    named.put(outs[0], new IplImage(first.width, first.height, ins.length == 1 ? IplImage.GRAY : IplImage.RGB, planes));
                } else {
                    named.put(outs[0], IplImage.filter(type, params(processor), named(named, ins[0])));
                }
            }
            return named(named, binding(algorithm.getAttribute("outputs"), "out"));
        }

        private static IplImage named(Map<String, IplImage> named, String name) {
            IplImage image = named.get(name);
            if (image == null) {
                throw new IllegalStateException("No image named " + name);
            }
            return image;
        }

        /**
         * "in=$1" names the image that $1 is bound to.
         */
        private static String binding(String attribute, String fallback) {
            return attribute == null || !attribute.contains("=") ? fallback : attribute.substring(0, attribute.indexOf('=')).trim();
        }

        private static Map<String, String> params(Element element) {
            Map<String, String> params = new HashMap<>();
            for (String pair : element.getAttribute("params").split("\\|")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    params.put(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
                }
            }
            return params;
        }

        private static double number(String value, double fallback) {
            return value == null || value.trim().isEmpty() ? fallback : Double.parseDouble(value.trim());
        }
    }

    @Implementation
    public static long CibImageProcessingGetVersion(long[] svnVersion) {
        svnVersion[0] = 1;
        return OK;
    }

    @Implementation
    public static long CibImageProcessingGetVersionText(byte[] versionText) {
        CString.put(versionText, NAME);
        return OK;
    }

    @Implementation
    public static long CibImageProcessingJobCreate(long[] jobHandle) {
        long handle = NEXT_HANDLE.getAndIncrement();
        JOBS.put(handle, new Job());
        jobHandle[0] = handle;
        return OK;
    }

    @Implementation
    public static long CibImageProcessingJobFree(long[] jobHandle) {
        if (JOBS.remove(jobHandle[0]) == null) {
            return FAILED;
        }
        jobHandle[0] = 0;
        return OK;
    }

    @Implementation
    public static long CibImageProcessingJobRun(long jobHandle) {
        Job job = JOBS.get(jobHandle);
        if (job == null) {
            return FAILED;
        }
        try {
            job.run();
            job.error = 0;
            job.errorText = "";
            return OK;
        } catch (Exception e) {
            job.error = (int) FAILED;
            job.errorText = e.getMessage() == null ? e.toString() : e.getMessage();
            return FAILED;
        }
    }

    @Implementation
    public static long CibImageProcessingJobGetProperty(long jobHandle, String name, byte[] value) {
        Job job = JOBS.get(jobHandle);
        String text = job == null ? null : job.properties.get(name);
        CString.put(value, text);
        return text == null ? FAILED : OK;
    }

    @Implementation
    public static long CibImageProcessingJobSetProperty(long jobHandle, String name, String value) {
        Job job = JOBS.get(jobHandle);
        if (job == null) {
            return FAILED;
        }
        job.properties.put(name, value);
        return OK;
    }

    @Implementation
    public static long CibImageProcessingJobGetError(long jobHandle, int[] error) {
        Job job = JOBS.get(jobHandle);
        error[0] = job == null ? (int) FAILED : job.error;
        return OK;
    }

    @Implementation
    public static long CibImageProcessingJobGetErrorText(long jobHandle, byte[] errorText) {
        Job job = JOBS.get(jobHandle);
        CString.put(errorText, job == null ? "No such job" : job.errorText);
        return OK;
    }

    @Implementation
    public static long CibImageProcessingJobAddInputImage(long jobHandle, Object image) {
        Job job = JOBS.get(jobHandle);
        if (job == null || !(image instanceof Bitmap) || ((Bitmap) image).isRecycled()) {
            return FAILED;
        }
        job.inputs.add(IplImage.of((Bitmap) image));
        return OK;
    }

    /**
     * Format 4 is RGB_565, any other ARGB_8888.
     */
    @Implementation
    public static Object CibImageProcessingJobGetOutputImage(long jobHandle, long index, long bitmapFormat) {
        Job job = JOBS.get(jobHandle);
        if (job == null || index < 0 || index >= job.outputs.size()) {
            return null;
        }
        int i = (int) index;
        IplImage output = job.outputs.get(i);
        if (output == null) {
            WeakReference<Bitmap> given = job.handedOut.get(i);
            return given == null ? null : given.get();
        }
        Bitmap bitmap = output.toBitmap(bitmapFormat == 4 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        job.outputs.set(i, null);
        job.handedOut.put(i, new WeakReference<>(bitmap));
        return bitmap;
    }
}
