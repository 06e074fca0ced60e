/*
 * run resets the results, the progress and the error, then calls execute. execute checks the
 * format, assembles the input, applies overlays, rotation, compression and text layers, writes the
 * document properties, collects the info, and writes the output last. Every PDDocument that is
 * opened is added to one list and closed in a finally block. A JobError keeps its own code, while
 * any other IOException or RuntimeException becomes CIBPDF_ERROR with the exception's text. get
 * prefers what the last run found over the property that was set. Setting cancelled stops the run
 * at the next page check in compression, text layers or rendering.
 */
package stubs.shadows;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import com.adobe.xmp.XMPConst;
import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.color.PDOutputIntent;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.util.Matrix;

import de.torlalor.pdf.toolbox.swig.CibPdfConstants;

/**
 * Part of the stand-in for the native PDF toolbox library cibpdfux, which can't be had here (see
 * ShadowCibPdfJNI): one toolbox job, with the properties set on it, what its last run found out,
 * and that run's error. run() does what the app's jobs ask of the toolbox, with
 * Apache PDFBox:
 * <ul>
 * <li>InputFilename, a ";" list with ToolboxUtils.escapePath escapes: "EMPTY:w,h" is a blank page
 * of w x h mm, "{1-3,5};a.pdf" some pages of a PDF, "a.pdf" all of them. Encrypted inputs open
 * with one of the EncryptOwnerPassword passwords (";" list) or fail with 324.</li>
 * <li>Overlay: "POS:TOP|x[,ScaleToPage|,w];y[,ScaleToPage|,h];pages;image" draws an image (mm,
 * from the top left; ScaleToPage fills the page), "POS:TOP|x;y;pages;FONT:name;size;style;
 * r.g.b;rotation;text" writes a line of text. PageRotation "{1,3};90;{2};180".</li>
 * <li>Compress=1 with CompressQuality (highest/higher/normal): page images re-encoded as JPEG
 * where that makes them smaller.</li>
 * <li>OutputFormat FormatSearchablePdf with HocrInputData "{page};file.hocr;...": invisible text
 * (render mode 3) at the hOCR word boxes, in a marked content sequence "cibocr_invisible" that
 * FormatSearchablePdfReplaceText=1 replaces. Without hOCR input the toolbox would run its OCR
 * engine, which the stand-in has not: error 336.</li>
 * <li>FormatText writes the text (UTF-16), FormatPng/FormatJpeg write each page as
 * "&lt;OutputFilename without extension&gt;-00001.png" ..., FormatInfo writes nothing; any other
 * format writes the PDF (decrypted, or encrypted with OutputUserPassword) with the PdfDocProperty.*
 * and DocProperty.* entries, EmbeddedFiles ("{Relationship=r;Desc=d;path}..."), PageXmpMetadata
 * and a PDF/A mark (XMP identification, sRGB output intent) for PdfVersion "PDF/A-..".</li>
 * </ul>
 * After a run GetProperty answers PageCount, PageInfo.n (0-based, "width=595 height=842
 * rotate=0" in points), PdfVersionInfo, PdfDocProperty.key, ModuleName, CallerApplicationname,
 * CompressProfile, PdfPermissions, TextLayerInfo, EmbeddedFilesInfo and CurrentProgress.
 */
final class ToolboxJob {

    private static final String SPECIAL_CHARACTERS = "\\;{}";

    private static final COSName OCR_LAYER = COSName.getPDFName("cibocr_invisible");

    private static final float POINTS_PER_MM = 72f / 25.4f;

    private static final float DEFAULT_DPI = 150f;

    private static final Pattern BBOX = Pattern.compile("bbox\\s+(-?\\d+)\\s+(-?\\d+)\\s+(-?\\d+)\\s+(-?\\d+)");

    final Map<String, String> properties = new ConcurrentHashMap<>();

    private final Map<String, String> results = new ConcurrentHashMap<>();

    private final long handle;

    volatile int errorCode;

    volatile String errorText = "";

    volatile boolean cancelled;

    ToolboxJob(long handle) {
        this.handle = handle;
    }

    /**
     * What the last run found out, else the property as it was set; null when neither is known.
     */
    String get(String name) {
        String result = results.get(name);
        return result != null ? result : properties.get(name);
    }

    boolean run() {
        results.clear();
        results.put("CurrentProgress", "0 0 0");
        errorCode = 0;
        errorText = "";
        try {
            execute();
        } catch (JobError e) {
            errorCode = e.code;
            errorText = e.getMessage();
        } catch (IOException | RuntimeException e) {
            errorCode = CibPdfConstants.CIBPDF_ERROR;
            errorText = e.toString();
        }
        trace();
        return errorCode == 0;
    }

    private String property(String name) {
        String value = properties.get(name);
        return value != null ? value : "";
    }

    private void execute() throws IOException {
        String format = property("OutputFormat");
        String output = property("OutputFilename");
        boolean writesPdf = format.isEmpty() || format.equals("FormatPdf")
                || format.equals("FormatDecryptedPdf") || format.equals("FormatSearchablePdf");
        if (!writesPdf && !format.equals("FormatInfo") && !format.equals("FormatText")
                && !format.equals("FormatPng") && !format.equals("FormatJpeg")) {
            throw new JobError(CibPdfConstants.CIBPDF_ERROR, "Output format not supported by the stand-in: " + format);
        }
        if (format.equals("FormatSearchablePdf") && property("HocrInputData").isEmpty()) {
            throw new JobError(CibPdfConstants.CIBPDF_ERROR_CIBOCR_DLL_NOT_FOUND,
                    "No OCR engine in the PDF toolbox stand-in: give HocrInputData");
        }

        List<PDDocument> opened = new ArrayList<>();
        try {
            PDDocument doc = assemble(property("InputFilename"), opened);
            applyOverlays(doc, property("Overlay"));
            applyRotation(doc, property("PageRotation"));
            if (property("Compress").equals("1")) {
                compressImages(doc, property("CompressQuality"));
            }
            if (format.equals("FormatSearchablePdf")) {
                addTextLayers(doc, property("HocrInputData"), property("FormatSearchablePdfReplaceText").equals("1"));
            }
            boolean encrypt = !property("OutputUserPassword").isEmpty();
            if (writesPdf && !output.isEmpty()) {
                writeDocumentProperties(doc, encrypt);
            }
            collectInfo(doc);

            if (format.equals("FormatText")) {
                String text = extractText(doc, !property("IncludeInvisibleText").equals("0"));
                if (!output.isEmpty()) {
                    Files.write(new File(output).toPath(), text.getBytes(StandardCharsets.UTF_16));
                }
            } else if (format.equals("FormatPng") || format.equals("FormatJpeg")) {
                render(doc, output, format.equals("FormatJpeg"));
            } else if (writesPdf && !output.isEmpty()) {
                save(doc, new File(output), encrypt);
            }
            int pages = doc.getNumberOfPages();
            results.put("CurrentProgress", pages + " " + pages + " 100");
        } finally {
            for (PDDocument doc : opened) {
                doc.close();
            }
        }
    }

    // ---- input ----

    /**
     * A single whole PDF is worked on as it is (so its catalogue, attachments and metadata stay);
     * anything else is put together page by page in a new document.
     */
    private PDDocument assemble(String input, List<PDDocument> opened) throws IOException {
        if (input.isEmpty()) {
            throw new JobError(CibPdfConstants.CIBPDF_ERROR_PATH_NOT_FOUND, "No input");
        }
        List<String> items = splitList(input);
        if (items.size() == 1 && !items.get(0).startsWith("EMPTY:") && !isSelection(items.get(0))) {
            return open(unescape(items.get(0)), opened);
        }
        PDDocument result = new PDDocument();
        opened.add(result);
        String selection = null;
        for (String item : items) {
            if (item.startsWith("EMPTY:")) {
                String[] size = item.substring("EMPTY:".length()).split(",");
                result.addPage(new PDPage(new PDRectangle(Float.parseFloat(size[0].trim()) * POINTS_PER_MM,
                        Float.parseFloat(size[1].trim()) * POINTS_PER_MM)));
            } else if (isSelection(item)) {
                selection = item.substring(1, item.length() - 1);
            } else if (!item.isEmpty()) {
                PDDocument source = open(unescape(item), opened);
                for (int pageNumber : pageNumbers(selection, source.getNumberOfPages())) {
                    PDPage page = source.getPage(pageNumber - 1);
                    PDPage imported = result.importPage(page);
                    imported.setResources(page.getResources());
                }
                selection = null;
            }
        }
        return result;
    }

    private PDDocument open(String path, List<PDDocument> opened) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new JobError(CibPdfConstants.CIBPDF_ERROR_PATH_NOT_FOUND, "File not found: " + path);
        }
        List<String> passwords = new ArrayList<>();
        passwords.add("");
        String given = property("EncryptOwnerPassword");
        if (!given.isEmpty()) {
            passwords.add(given);
            passwords.addAll(splitList(given));
        }
        for (String password : passwords) {
            try {
                PDDocument doc = PDDocument.load(file, password);
                opened.add(doc);
                return doc;
            } catch (InvalidPasswordException wrongPassword) {
                // try the next one
            } catch (IOException e) {
                throw new JobError(CibPdfConstants.CIBPDF_ERROR_PARSE,
                        "Not a readable PDF: " + path + ": " + e.getMessage());
            }
        }
        throw new JobError(CibPdfConstants.CIBPDF_ERROR_INVALIDPASSWORD, "Invalid password for " + path);
    }

    private static boolean isSelection(String item) {
        return item.startsWith("{") && item.endsWith("}") && !item.endsWith("\\}");
    }

    /**
     * "1-3,5" gives 1, 2, 3, 5 (pages past the end left out); null or "" gives every page.
     */
    private static List<Integer> pageNumbers(String selection, int pageCount) {
        List<Integer> numbers = new ArrayList<>();
        if (selection == null || selection.trim().isEmpty()) {
            for (int i = 1; i <= pageCount; i++) {
                numbers.add(i);
            }
            return numbers;
        }
        for (String part : selection.split(",")) {
            String[] bounds = part.trim().split("-");
            int from = Integer.parseInt(bounds[0].trim());
            int to = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : from;
            for (int i = from; i <= to; i++) {
                if (i >= 1 && i <= pageCount) {
                    numbers.add(i);
                }
            }
        }
        if (numbers.isEmpty()) {
            throw new JobError(CibPdfConstants.CIBPDF_ERROR_PAGE_SELECTION_GIVES_NO_PAGES,
                    "Page selection {" + selection + "} gives no pages of " + pageCount);
        }
        return numbers;
    }

    // ---- page content ----

    private void applyOverlays(PDDocument doc, String overlay) throws IOException {
        if (overlay.isEmpty()) {
            return;
        }
        Deque<String> tokens = new ArrayDeque<>();
        for (String item : splitList(overlay)) {
            tokens.add(unescape(item));
        }
        Map<String, PDImageXObject> images = new HashMap<>();
        while (!tokens.isEmpty()) {
            String position = tokens.poll().trim();
            if (!position.startsWith("POS:") || tokens.size() < 3) {
                continue;
            }
            String[] x = position.substring(position.indexOf('|') + 1).split(",");
            String[] y = tokens.poll().split(",");
            String pages = tokens.poll();
            String next = tokens.poll();
            if (next.startsWith("FONT:")) {
                String size = poll(tokens);
                String style = poll(tokens);
                String colour = poll(tokens);
                poll(tokens); // rotation
                // The text is not escaped: it runs up to the next overlay, which follows after ";"
                // or, for text overlays, after a space.
                String text = poll(tokens);
                while (!tokens.isEmpty() && !tokens.peek().startsWith("POS:") && !text.contains(" POS:")) {
                    text += ";" + tokens.poll();
                }
                int following = text.indexOf(" POS:");
                if (following >= 0) {
                    tokens.push(text.substring(following + 1));
                    text = text.substring(0, following);
                }
                for (int pageNumber : pageNumbers(pages, doc.getNumberOfPages())) {
                    drawText(doc, doc.getPage(pageNumber - 1), Float.parseFloat(x[0]), Float.parseFloat(y[0]),
                            size.isEmpty() ? 12 : Float.parseFloat(size), style, colour, text.trim());
                }
            } else {
                File file = new File(next);
                if (!file.isFile()) {
                    throw new JobError(CibPdfConstants.CIBPDF_ERROR_PATH_NOT_FOUND, "Overlay image not found: " + next);
                }
                PDImageXObject image = images.get(next);
                if (image == null) {
                    image = PDImageXObject.createFromFileByContent(file, doc);
                    images.put(next, image);
                }
                for (int pageNumber : pageNumbers(pages, doc.getNumberOfPages())) {
                    drawImage(doc, doc.getPage(pageNumber - 1), image, x, y);
                }
            }
        }
    }

    private static String poll(Deque<String> tokens) {
        String token = tokens.poll();
        return token != null ? token : "";
    }

    private static void drawImage(PDDocument doc, PDPage page, PDImageXObject image, String[] x, String[] y)
            throws IOException {
        PDRectangle box = page.getMediaBox();
        float left = box.getLowerLeftX() + Float.parseFloat(x[0]) * POINTS_PER_MM;
        float top = Float.parseFloat(y[0]) * POINTS_PER_MM;
        float width = image.getWidth() * 72f / DEFAULT_DPI;
        float height = image.getHeight() * 72f / DEFAULT_DPI;
        if (x.length > 1) {
            width = x[1].equals("ScaleToPage") ? box.getWidth() : Float.parseFloat(x[1]) * POINTS_PER_MM;
        }
        if (y.length > 1) {
            height = y[1].equals("ScaleToPage") ? box.getHeight() : Float.parseFloat(y[1]) * POINTS_PER_MM;
        }
        try (PDPageContentStream content = appendTo(doc, page)) {
            content.drawImage(image, left, box.getUpperRightY() - top - height, width, height);
        }
    }

    private static PDPageContentStream appendTo(PDDocument doc, PDPage page) throws IOException {
        return new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true);
    }

    private static void drawText(PDDocument doc, PDPage page, float x, float y, float size, String style,
                                 String colour, String text) throws IOException {
        PDFont font = style.equals("bold") ? PDType1Font.HELVETICA_BOLD
                : style.equals("italic") ? PDType1Font.HELVETICA_OBLIQUE : PDType1Font.HELVETICA;
        PDRectangle box = page.getMediaBox();
        try (PDPageContentStream content = appendTo(doc, page)) {
            if (!colour.isEmpty()) {
                String[] rgb = colour.split("\\.");
                content.setNonStrokingColor(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]),
                        Integer.parseInt(rgb[2]));
            }
            content.beginText();
            content.setFont(font, size);
            content.newLineAtOffset(box.getLowerLeftX() + x * POINTS_PER_MM,
                    box.getUpperRightY() - y * POINTS_PER_MM - size);
            content.showText(encodable(font, text));
            content.endText();
        }
    }

    private static void applyRotation(PDDocument doc, String rotation) {
        if (rotation.isEmpty()) {
            return;
        }
        List<String> items = splitList(rotation);
        for (int i = 0; i + 1 < items.size(); i += 2) {
            String pages = items.get(i);
            int degrees = Integer.parseInt(items.get(i + 1).trim());
            for (int pageNumber : pageNumbers(pages.substring(1, pages.length() - 1), doc.getNumberOfPages())) {
                doc.getPage(pageNumber - 1).setRotation(degrees);
            }
        }
    }

    /**
     * Re-encodes page images as JPEG at a quality that follows CompressQuality, keeping each new
     * image only where it is smaller; images with transparency stay as they are.
     */
    private void compressImages(PDDocument doc, String quality) throws IOException {
        float jpegQuality = quality.equals("highest") ? 0.85f : quality.equals("higher") ? 0.7f : 0.5f;
        for (PDPage page : doc.getPages()) {
            checkCancelled();
            PDResources resources = page.getResources();
            if (resources == null) {
                continue;
            }
            for (COSName name : resources.getXObjectNames()) {
                PDXObject object = resources.getXObject(name);
                if (!(object instanceof PDImageXObject)) {
                    continue;
                }
                PDImageXObject image = (PDImageXObject) object;
                if (image.isStencil() || image.getSoftMask() != null
                        || image.getCOSObject().containsKey(COSName.MASK)) {
                    continue;
                }
                BufferedImage pixels = image.getImage();
                if (pixels.getColorModel().hasAlpha()) {
                    continue;
                }
                PDImageXObject jpeg = JPEGFactory.createFromImage(doc, pixels, jpegQuality);
                if (jpeg.getCOSObject().getLength() < image.getCOSObject().getLength()) {
                    resources.put(name, jpeg);
                }
            }
        }
        doc.getDocumentInformation().setCustomMetadataValue("CompressProfile", quality.isEmpty() ? "normal" : quality);
    }

    // ---- searchable PDF ----

    private void addTextLayers(PDDocument doc, String hocrInput, boolean replace) throws IOException {
        List<String> items = splitList(hocrInput);
        int pageCount = doc.getNumberOfPages();
        for (int i = 0; i + 1 < items.size(); i += 2) {
            checkCancelled();
            String pages = items.get(i);
            File hocr = new File(unescape(items.get(i + 1)));
            if (!hocr.isFile()) {
                throw new JobError(CibPdfConstants.CIBPDF_ERROR_PATH_NOT_FOUND, "hOCR file not found: " + hocr);
            }
            for (int pageNumber : pageNumbers(pages.substring(1, pages.length() - 1), pageCount)) {
                PDPage page = doc.getPage(pageNumber - 1);
                if (replace) {
                    removeTextLayer(page);
                }
                addTextLayer(doc, page, hocr);
                results.put("CurrentProgress", pageNumber + " " + pageCount + " 100");
            }
        }
    }

    private static void addTextLayer(PDDocument doc, PDPage page, File hocrFile) throws IOException {
        Source hocr = new Source(new String(Files.readAllBytes(hocrFile.toPath()), StandardCharsets.UTF_8));
        PDRectangle box = page.getCropBox();
        float scaleX = 1;
        float scaleY = 1;
        Element ocrPage = hocr.getFirstElementByClass("ocr_page");
        int[] pageBox = ocrPage != null ? bbox(ocrPage.getAttributeValue("title")) : null;
        if (pageBox != null && pageBox[2] > pageBox[0] && pageBox[3] > pageBox[1]) {
            scaleX = box.getWidth() / (pageBox[2] - pageBox[0]);
            scaleY = box.getHeight() / (pageBox[3] - pageBox[1]);
        }
        PDFont font = PDType1Font.HELVETICA;
        try (PDPageContentStream content = appendTo(doc, page)) {
            content.beginMarkedContent(OCR_LAYER);
            content.beginText();
            content.setRenderingMode(RenderingMode.NEITHER);
            for (Element word : hocr.getAllElementsByClass("ocrx_word")) {
                int[] wordBox = bbox(word.getAttributeValue("title"));
                String text = encodable(font, word.getContent().getTextExtractor().toString().trim());
                if (wordBox == null || text.isEmpty()) {
                    continue;
                }
                float width = (wordBox[2] - wordBox[0]) * scaleX;
                float fontSize = Math.max(1, (wordBox[3] - wordBox[1]) * scaleY);
                float textWidth = font.getStringWidth(text) / 1000f * fontSize;
                content.setFont(font, fontSize);
                content.setHorizontalScaling(textWidth > 0 && width > 0 ? 100f * width / textWidth : 100f);
                content.setTextMatrix(Matrix.getTranslateInstance(box.getLowerLeftX() + wordBox[0] * scaleX,
                        box.getUpperRightY() - wordBox[3] * scaleY));
                content.showText(text);
            }
            content.endText();
            content.endMarkedContent();
        }
    }

    private static int[] bbox(String title) {
        Matcher matcher = BBOX.matcher(title != null ? title : "");
        if (!matcher.find()) {
            return null;
        }
        return new int[] {Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4))};
    }

    /**
     * Takes out a text layer added before: its stream and the "q" stream that PDFBox put in front
     * of the page's contents when it was appended.
     */
    private static void removeTextLayer(PDPage page) throws IOException {
        List<PDStream> streams = new ArrayList<>();
        Iterator<PDStream> contents = page.getContentStreams();
        while (contents.hasNext()) {
            streams.add(contents.next());
        }
        int removed = 0;
        for (Iterator<PDStream> it = streams.iterator(); it.hasNext(); ) {
            if (startsWith(it.next(), "/" + OCR_LAYER.getName() + " BMC", 64)) {
                it.remove();
                removed++;
            }
        }
        for (Iterator<PDStream> it = streams.iterator(); removed > 0 && it.hasNext(); ) {
            if (startsWith(it.next(), "q", 8)) {
                it.remove();
                removed--;
            }
        }
        COSArray array = new COSArray();
        for (PDStream stream : streams) {
            array.add(stream);
        }
        page.getCOSObject().setItem(COSName.CONTENTS, array);
    }

    private static boolean startsWith(PDStream stream, String marker, int within) throws IOException {
        byte[] head = new byte[within];
        int length;
        try (InputStream in = stream.createInputStream()) {
            length = Math.max(0, in.read(head));
        }
        String text = new String(head, 0, length, StandardCharsets.ISO_8859_1).trim();
        if (marker.equals("q")) {
            return text.equals("q");
        }
        return text.contains(marker);
    }

    // ---- output ----

    private void writeDocumentProperties(PDDocument doc, boolean encrypt) throws IOException {
        PDDocumentInformation info = doc.getDocumentInformation();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            String key = property.getKey();
            String name = key.startsWith("PdfDocProperty.") ? key.substring("PdfDocProperty.".length())
                    : key.startsWith("DocProperty.") ? key.substring("DocProperty.".length()) : null;
            if (name != null && !name.isEmpty() && !name.equals("EncryptMetadata")) {
                info.setCustomMetadataValue(name, property.getValue());
            }
        }
        info.setProducer(ShadowCibPdfJNI.VERSION_TEXT);
        if (!property("CallerApplicationname").isEmpty()) {
            info.setCreator(property("CallerApplicationname"));
        }
        attachFiles(doc, property("EmbeddedFiles"));
        List<String> xmp = splitList(property("PageXmpMetadata"));
        for (int i = 0; i + 1 < xmp.size(); i += 2) {
            String pages = xmp.get(i);
            File file = new File(unescape(xmp.get(i + 1)));
            for (int pageNumber : pageNumbers(pages.substring(1, pages.length() - 1), doc.getNumberOfPages())) {
                try (InputStream in = new FileInputStream(file)) {
                    doc.getPage(pageNumber - 1).setMetadata(new PDMetadata(doc, in));
                }
            }
        }
        String version = property("PdfVersion");
        if (version.startsWith("PDF/A-") && version.length() > 7 && !encrypt) {
            markPdfA(doc, version.substring(6, 7), version.substring(7).toUpperCase());
        }
    }

    /**
     * Attaches "{Relationship=r;Desc=d;path}" groups (a leading "{n" names a page; the files go
     * to the document either way). The path is escaped, the description is not: a group ends at
     * a "}" that is followed by "{" or the end, and the description runs up to the path.
     */
    private static void attachFiles(PDDocument doc, String embeddedFiles) throws IOException {
        if (embeddedFiles.isEmpty()) {
            return;
        }
        Map<String, PDComplexFileSpecification> files = new LinkedHashMap<>(embeddedFiles(doc));
        int start = -1;
        for (int i = 0; i < embeddedFiles.length(); i++) {
            char c = embeddedFiles.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == '{' && start < 0) {
                start = i + 1;
            } else if (c == '}' && start >= 0
                    && (i + 1 == embeddedFiles.length() || embeddedFiles.charAt(i + 1) == '{')) {
                List<String> parts = splitList(embeddedFiles.substring(start, i));
                String path = unescape(parts.get(parts.size() - 1));
                String description = null;
                String relationship = null;
                for (int p = 0; p < parts.size() - 1; p++) {
                    String part = parts.get(p);
                    if (part.startsWith("Relationship=")) {
                        relationship = part.substring("Relationship=".length());
                    } else if (part.startsWith("Desc=")) {
                        description = String.join(";", parts.subList(p, parts.size() - 1)).substring("Desc=".length());
                        break;
                    }
                }
                start = -1;
                File file = new File(path);
                if (!file.isFile()) {
                    throw new JobError(CibPdfConstants.CIBPDF_ERROR_PATH_NOT_FOUND, "File to embed not found: " + path);
                }
                PDEmbeddedFile data;
                try (InputStream in = new FileInputStream(file)) {
                    data = new PDEmbeddedFile(doc, in);
                }
                data.setSize((int) file.length());
                Calendar modified = Calendar.getInstance();
                modified.setTimeInMillis(file.lastModified());
                data.setModDate(modified);
                PDComplexFileSpecification spec = new PDComplexFileSpecification();
                spec.setFile(file.getName());
                spec.setFileUnicode(file.getName());
                spec.setEmbeddedFile(data);
                spec.setEmbeddedFileUnicode(data);
                if (description != null) {
                    spec.setFileDescription(description);
                }
                if (relationship != null) {
                    spec.getCOSObject().setName("AFRelationship", relationship);
                }
                files.put(file.getName(), spec);
            }
        }
        PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
        tree.setNames(files);
        PDDocumentCatalog catalog = doc.getDocumentCatalog();
        PDDocumentNameDictionary names = catalog.getNames() != null ? catalog.getNames()
                : new PDDocumentNameDictionary(catalog);
        names.setEmbeddedFiles(tree);
        catalog.setNames(names);
    }

    private static Map<String, PDComplexFileSpecification> embeddedFiles(PDDocument doc) throws IOException {
        Map<String, PDComplexFileSpecification> files = new LinkedHashMap<>();
        PDDocumentNameDictionary names = doc.getDocumentCatalog().getNames();
        if (names != null && names.getEmbeddedFiles() != null) {
            collect(names.getEmbeddedFiles(), files);
        }
        return files;
    }

    private static void collect(PDNameTreeNode<PDComplexFileSpecification> node,
                                Map<String, PDComplexFileSpecification> files) throws IOException {
        if (node.getNames() != null) {
            files.putAll(node.getNames());
        }
        if (node.getKids() != null) {
            for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids()) {
                collect(kid, files);
            }
        }
    }

    private static void markPdfA(PDDocument doc, String part, String conformance) throws IOException {
        try {
            XMPMeta xmp = XMPMetaFactory.create();
            xmp.setProperty(XMPConst.NS_PDFA_ID, "part", part);
            xmp.setProperty(XMPConst.NS_PDFA_ID, "conformance", conformance);
            PDMetadata metadata = new PDMetadata(doc);
            metadata.importXMPMetadata(XMPMetaFactory.serializeToBuffer(xmp, null));
            doc.getDocumentCatalog().setMetadata(metadata);
        } catch (XMPException e) {
            throw new IOException(e);
        }
        if (doc.getDocumentCatalog().getOutputIntents().isEmpty()) {
            PDOutputIntent intent = new PDOutputIntent(doc,
                    new ByteArrayInputStream(ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData()));
            intent.setInfo("sRGB IEC61966-2.1");
            intent.setOutputCondition("sRGB IEC61966-2.1");
            intent.setOutputConditionIdentifier("sRGB IEC61966-2.1");
            intent.setRegistryName("http://www.color.org");
            doc.getDocumentCatalog().addOutputIntent(intent);
        }
        doc.getDocument().setVersion(Math.max(doc.getDocument().getVersion(), 1.7f));
    }

    private void save(PDDocument doc, File output, boolean encrypt) throws IOException {
        File temporary = new File(output.getAbsoluteFile().getParentFile(), output.getName() + ".part");
        if (doc.isEncrypted()) {
            doc.setAllSecurityToBeRemoved(true);
        }
        if (encrypt) {
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            doc.save(plain);
            try (PDDocument copy = PDDocument.load(plain.toByteArray())) {
                String password = property("OutputUserPassword");
                StandardProtectionPolicy policy =
                        new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                copy.protect(policy);
                copy.save(temporary);
            }
        } else {
            doc.save(temporary);
        }
        Files.move(temporary.toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private String extractText(PDDocument doc, boolean includeInvisible) throws IOException {
        TextScan scan = new TextScan(includeInvisible);
        return scan.getText(doc);
    }

    private void render(PDDocument doc, String output, boolean jpeg) throws IOException {
        int dot = output.lastIndexOf('.');
        boolean hasExtension = dot > output.lastIndexOf('/');
        String base = hasExtension ? output.substring(0, dot) : output;
        String extension = hasExtension ? output.substring(dot) : jpeg ? ".jpg" : ".png";
        int[] limit = null;
        String scaling = property("ImageScaling");
        if (!scaling.isEmpty()) {
            String[] sizes = scaling.replace("px", "").split(";");
            limit = new int[] {Integer.parseInt(sizes[0].trim()), Integer.parseInt(sizes[1].trim())};
        }
        String jpegQuality = property("GraphicJpegQuality");
        float quality = jpegQuality.isEmpty() ? 0.75f : Integer.parseInt(jpegQuality) / 100f;
        PDFRenderer renderer = new PDFRenderer(doc);
        int pageCount = doc.getNumberOfPages();
        for (int i = 0; i < pageCount; i++) {
            checkCancelled();
            PDPage page = doc.getPage(i);
            boolean turned = page.getRotation() % 180 != 0;
            float width = turned ? page.getCropBox().getHeight() : page.getCropBox().getWidth();
            float height = turned ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
            float scale = limit != null ? Math.min(limit[0] / width, limit[1] / height) : DEFAULT_DPI / 72f;
            BufferedImage image = renderer.renderImage(i, scale, ImageType.RGB);
            File file = new File(base + String.format("-%05d", i + 1) + extension);
            if (!(jpeg ? writeJpeg(image, file, quality) : ImageIO.write(image, "png", file))) {
                throw new JobError(CibPdfConstants.CIBPDF_ERROR_RENDERING_FAILED, "Cannot write " + file);
            }
            results.put("CurrentProgress", (i + 1) + " " + pageCount + " 100");
        }
    }

    private static boolean writeJpeg(BufferedImage image, File file, float quality) throws IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        if (!writers.hasNext()) {
            return false;
        }
        ImageWriter writer = writers.next();
        ImageWriteParam parameters = writer.getDefaultWriteParam();
        parameters.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        parameters.setCompressionQuality(quality);
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, null), parameters);
        } finally {
            writer.dispose();
        }
        return true;
    }

    // ---- info ----

    private void collectInfo(PDDocument doc) throws IOException {
        int pageCount = doc.getNumberOfPages();
        results.put("PageCount", String.valueOf(pageCount));
        for (int i = 0; i < pageCount; i++) {
            PDPage page = doc.getPage(i);
            results.put("PageInfo." + i, "width=" + number(page.getCropBox().getWidth())
                    + " height=" + number(page.getCropBox().getHeight()) + " rotate=" + page.getRotation());
        }

        JsonObject version = new JsonObject();
        version.addProperty("Version", String.valueOf(doc.getVersion()));
        JsonArray special = new JsonArray();
        String pdfA = pdfA(doc);
        if (pdfA != null) {
            special.add(pdfA);
        }
        version.add("SpecialVersions", special);
        results.put("PdfVersionInfo", version.toString());

        PDDocumentInformation info = doc.getDocumentInformation();
        for (String key : info.getMetadataKeys()) {
            String value = info.getCustomMetadataValue(key);
            if (value != null) {
                results.put("PdfDocProperty." + key, value);
            }
        }
        results.put("ModuleName", nonNull(info.getProducer()));
        results.put("CallerApplicationname", nonNull(info.getCreator()));
        results.put("CompressProfile", nonNull(info.getCustomMetadataValue("CompressProfile")));
        results.put("PdfPermissions",
                doc.isEncrypted() ? String.valueOf(doc.getEncryption().getPermissions() & 0xFFF) : "");

        TextScan scan = new TextScan(true);
        scan.getText(doc);
        JsonArray groups = new JsonArray();
        if (scan.visible) {
            groups.add("any_visible");
        }
        if (scan.invisible) {
            groups.add("cibocr_invisible");
        }
        JsonObject layers = new JsonObject();
        layers.add("groups", groups);
        results.put("TextLayerInfo", groups.size() > 0 ? layers.toString() : "");

        JsonArray attachments = new JsonArray();
        for (Map.Entry<String, PDComplexFileSpecification> entry : embeddedFiles(doc).entrySet()) {
            PDComplexFileSpecification spec = entry.getValue();
            PDEmbeddedFile data = spec.getEmbeddedFileUnicode() != null ? spec.getEmbeddedFileUnicode()
                    : spec.getEmbeddedFile();
            JsonObject attachment = new JsonObject();
            attachment.addProperty("name", spec.getFilename() != null ? spec.getFilename() : entry.getKey());
            attachment.addProperty("description", spec.getFileDescription());
            attachment.addProperty("size",
                    data == null ? -1 : data.getSize() > 0 ? data.getSize() : data.getCOSObject().getLength());
            attachments.add(attachment);
        }
        results.put("EmbeddedFilesInfo", attachments.size() > 0 ? attachments.toString() : "");
    }

    private static String pdfA(PDDocument doc) {
        PDMetadata metadata = doc.getDocumentCatalog().getMetadata();
        if (metadata == null) {
            return null;
        }
        try {
            XMPMeta xmp = XMPMetaFactory.parseFromBuffer(metadata.toByteArray());
            String part = xmp.getPropertyString(XMPConst.NS_PDFA_ID, "part");
            String conformance = xmp.getPropertyString(XMPConst.NS_PDFA_ID, "conformance");
            return part != null ? "PDF/A-" + part + (conformance != null ? conformance.toLowerCase() : "") : null;
        } catch (XMPException | IOException e) {
            return null;
        }
    }

    private static String number(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.format(Locale.ROOT, "%.2f", value);
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    // ---- helpers ----

    private void checkCancelled() {
        if (cancelled) {
            throw new JobError(CibPdfConstants.CIBPDF_ERROR, "Job cancelled");
        }
    }

    private void trace() {
        String traceFile = property("TraceFilename");
        if (traceFile.isEmpty()) {
            return;
        }
        try (Writer out = new FileWriter(traceFile, true)) {
            out.write("job " + handle + ": " + property("OutputFormat") + " " + property("InputFilename")
                    + " -> " + property("OutputFilename") + ": " + errorCode + " " + errorText + "\n");
        } catch (IOException ignored) {
            // tracing is best effort
        }
    }

    /**
     * Splits a toolbox list at the ";" that no backslash escapes; the items keep their escapes.
     */
    static List<String> splitList(String list) {
        List<String> items = new ArrayList<>();
        if (list.isEmpty()) {
            return items;
        }
        StringBuilder item = new StringBuilder();
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c == '\\' && i + 1 < list.length() && SPECIAL_CHARACTERS.indexOf(list.charAt(i + 1)) >= 0) {
                item.append(c).append(list.charAt(++i));
            } else if (c == ';') {
                items.add(item.toString());
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        items.add(item.toString());
        return items;
    }

    /**
     * Undoes ToolboxUtils.escapePath; a backslash before any other character stays.
     */
    static String unescape(String item) {
        StringBuilder plain = new StringBuilder(item.length());
        for (int i = 0; i < item.length(); i++) {
            char c = item.charAt(i);
            if (c == '\\' && i + 1 < item.length() && SPECIAL_CHARACTERS.indexOf(item.charAt(i + 1)) >= 0) {
                c = item.charAt(++i);
            }
            plain.append(c);
        }
        return plain.toString();
    }

    /**
     * The text with each character the font can't encode replaced by "?".
     */
    private static String encodable(PDFont font, String text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            try {
                font.encode(character);
                result.append(character);
            } catch (IllegalArgumentException | IOException e) {
                result.append('?');
            }
            i += Character.charCount(codePoint);
        }
        return result.toString();
    }

    /**
     * Text extraction that notes whether text is shown visibly and invisibly (render mode 3),
     * and can leave the invisible text out.
     */
    private static final class TextScan extends PDFTextStripper {
        private final boolean includeInvisible;
        boolean visible;
        boolean invisible;

        TextScan(boolean includeInvisible) throws IOException {
            this.includeInvisible = includeInvisible;
        }

        @Override
        protected void showText(byte[] string) throws IOException {
            boolean hidden = getGraphicsState().getTextState().getRenderingMode() == RenderingMode.NEITHER;
            if (string.length > 0) {
                if (hidden) {
                    invisible = true;
                } else {
                    visible = true;
                }
            }
            if (!hidden || includeInvisible) {
                super.showText(string);
            }
        }
    }

    private static final class JobError extends RuntimeException {
        final int code;

        JobError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
