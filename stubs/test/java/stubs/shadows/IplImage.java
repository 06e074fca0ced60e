/*
 * Turns an Android bitmap into three planes of 0..255 ints, runs the filters that `filter` picks
 * by name with numeric parameters read from strings (defaults stand in for missing or blank ones),
 * and turns the result back into an opaque bitmap through `toBitmap`. Every colour-space change
 * goes by way of RGB inside `to`. A filter's result can share planes with its input, or be the
 * input itself. `difference` compares two images in grey at a reduced size. An unknown filter,
 * colour space or malformed cropping area throws IllegalArgumentException.
 */
package stubs.shadows;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Part of the stand-in for the native image processing library cibipltux, which can't be had
 * here: an image as planes of 0..255 values (RGB, GRAY, or HSV with the hue in 0..180 as OpenCV
 * keeps it in 8 bits), and the filters that CibIpl's jobs name, done as plain pixel work.
 * Where the native filter is more than that, the stand-in is plainer, as its comment says.
 */
final class IplImage {
    static final String RGB = "RGB";
    static final String GRAY = "GRAY";
    static final String HSV = "HSV";

    final int width;
    final int height;
    final String space;
    final int[][] planes;

    IplImage(int width, int height, String space, int[][] planes) {
        this.width = width;
        this.height = height;
        this.space = space;
        this.planes = planes;
    }

    static IplImage of(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        int[][] p = new int[3][w * h];
        for (int i = 0; i < argb.length; i++) {
            p[0][i] = (argb[i] >> 16) & 0xff;
            p[1][i] = (argb[i] >> 8) & 0xff;
            p[2][i] = argb[i] & 0xff;
        }
        return new IplImage(w, h, RGB, p);
    }

    /**
     * An opaque bitmap of this image; grey values go into all three colours.
     */
    Bitmap toBitmap(Bitmap.Config config) {
        IplImage rgb = to(RGB);
        int[] argb = new int[width * height];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = 0xff000000 | (rgb.planes[0][i] << 16) | (rgb.planes[1][i] << 8) | rgb.planes[2][i];
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private IplImage with(String newSpace, int[][] newPlanes) {
        return new IplImage(width, height, newSpace, newPlanes);
    }

    private int[][] newPlanes() {
        return new int[planes.length][width * height];
    }

    IplImage to(String target) {
        if (target.equals(space)) {
            return this;
        }
        IplImage rgb = space.equals(GRAY) ? with(RGB, new int[][]{planes[0], planes[0], planes[0]})
                : space.equals(HSV) ? hsvToRgb() : this;
        switch (target) {
            case RGB:
                return rgb;
            case GRAY:
                return rgb.rgbToGray();
            case HSV:
                return rgb.rgbToHsv();
            default:
                throw new IllegalArgumentException("Colour space " + target + " is not in this stand-in");
        }
    }

    private IplImage rgbToGray() {
        int[] g = new int[width * height];
        for (int i = 0; i < g.length; i++) {
            g[i] = (int) Math.round(0.299 * planes[0][i] + 0.587 * planes[1][i] + 0.114 * planes[2][i]);
        }
        return with(GRAY, new int[][]{g});
    }

    private IplImage rgbToHsv() {
        int[][] out = newPlanes();
        for (int i = 0; i < width * height; i++) {
            int r = planes[0][i], g = planes[1][i], b = planes[2][i];
            int max = Math.max(r, Math.max(g, b));
            int min = Math.min(r, Math.min(g, b));
            double d = max - min;
            double hue = d == 0 ? 0 : max == r ? 60 * (g - b) / d : max == g ? 120 + 60 * (b - r) / d : 240 + 60 * (r - g) / d;
            if (hue < 0) {
                hue += 360;
            }
            out[0][i] = (int) Math.round(hue / 2) % 180;
            out[1][i] = max == 0 ? 0 : (int) Math.round(255 * d / max);
            out[2][i] = max;
        }
        return with(HSV, out);
    }

    private IplImage hsvToRgb() {
        int[][] out = newPlanes();
        for (int i = 0; i < width * height; i++) {
            double hue = planes[0][i] * 2.0;
            double v = planes[2][i];
            double c = v * planes[1][i] / 255.0;
            double x = c * (1 - Math.abs((hue / 60) % 2 - 1));
            double m = v - c;
            double r, g, b;
            int sector = (int) (hue / 60) % 6;
            switch (sector) {
                case 0: r = c; g = x; b = 0; break;
                case 1: r = x; g = c; b = 0; break;
                case 2: r = 0; g = c; b = x; break;
                case 3: r = 0; g = x; b = c; break;
                case 4: r = x; g = 0; b = c; break;
                default: r = c; g = 0; b = x; break;
            }
            out[0][i] = clamp(r + m);
            out[1][i] = clamp(g + m);
            out[2][i] = clamp(b + m);
        }
        return with(RGB, out);
    }

    static int clamp(double v) {
        return v <= 0 ? 0 : v >= 255 ? 255 : (int) Math.round(v);
    }

    private static double num(Map<String, String> params, String key, double fallback) {
        String value = params.get(key);
        return value == null || value.trim().isEmpty() ? fallback : Double.parseDouble(value.trim());
    }

    /**
     * Runs one filter, named as the jobs name it, with its parameters.
     */
    static IplImage filter(String type, Map<String, String> params, IplImage in) {
        switch (type) {
            case "ColorSpaceConvertionFilter": {
                String source = params.get("SourceColorspace");
                IplImage tagged = source == null ? in : in.with(source, in.planes);
                String target = params.get("TargetColorspace");
                return target == null ? tagged : tagged.to(target);
            }
            case "ColorRangeConverter":
                return in.scale(num(params, "Multiplier", 1), num(params, "Shift", 0));
            case "PureAdaptiveGaussianThresholdingFilter":
            case "PureAdaptiveThresholdingFilter":
                // The local mean of a square window (a box, also for the Gaussian variant), less
                // the shift, is the threshold of each pixel.
                return in.adaptiveThreshold((int) num(params, "BlockSize", 11), num(params, "Shift", 0), clamp(num(params, "MaxValue", 255)));
            case "BilateralFilter":
                return in.bilateral((int) num(params, "KernelSize", 5), num(params, "ColorSigma", 100), num(params, "SpaceSigma", 100));
            case "ThresholdFilter":
                return in.threshold(num(params, "ThresholdValues", 128), clamp(num(params, "MaxValue", 255)));
            case "HistogramEqualizationFilter": {
                String target = params.get("TargetColorspace");
                return (target == null ? in : in.to(target)).equalize();
            }
            case "LocalOtsuBinarizer":
                // Plainer than the native one: one Otsu threshold for the whole grey page; the blur,
                // CLAHE and Canny settings are not used.
                return in.otsu(clamp(num(params, "MaxValue", 255)));
            case "FBCITB_Binarizer":
                // Plainer than the native one: windows whose grey variance stays under the
                // threshold count as background (white); elsewhere a pixel darker than its window's
                // mean is black.
                return in.varianceBinarize(num(params, "VarianceMapThreshold", 200));
            case "BalanceWhiteFilter":
                return in.grayWorld(num(params, "SaturationThreshold", 0.9)).scale(num(params, "Multiplier", 1), num(params, "Shift", 0));
            case "ColorBalanceFilter":
                // Each colour is stretched between its 1st and 99th percentile, then given the
                // colour balance gamma; SaturationGamma (always 1.0 from CibIpl) is not used.
                return in.to(RGB).stretch(num(params, "ColorBalanceGamma", 1));
            case "ColorSwapFilter": {
                String channels = params.get("SwappedChannels");
                return in.to(RGB).swap(channels == null || channels.isEmpty() ? "RB" : channels, num(params, "SwapPercent", 1));
            }
            case "InvertFilter":
                return in.scale(-1, 255);
            case "DocumentCleaner":
                // Each colour is divided by its local mean over a wide window, so the paper turns
                // white; BrightSpots is not used.
                return in.to(RGB).flattenBackground();
            case "DocumentDeskewer":
                // Plainer than the native one: it finds no skew, so the page stays as it is.
                return in;
            case "RotateAndMirrorFilter":
                return in.rotate(num(params, "Degrees", 0), Boolean.parseBoolean(params.get("Mirror")));
            case "CroppingFilter":
                return in.warp(params.get("CroppingArea"), num(params, "IsResizingToSourceSizeRequired", 0) != 0, params.get("BackgroundColor"));
            default:
                throw new IllegalArgumentException("Filter " + type + " is not in this stand-in");
        }
    }

    /**
     * |v * multiplier + shift| per value, clamped to 0..255.
     */
    private IplImage scale(double multiplier, double shift) {
        int[][] out = newPlanes();
        for (int c = 0; c < planes.length; c++) {
            for (int i = 0; i < out[c].length; i++) {
                out[c][i] = clamp(Math.abs(planes[c][i] * multiplier + shift));
            }
        }
        return with(space, out);
    }

    private IplImage threshold(double level, int maxValue) {
        int[][] out = newPlanes();
        for (int c = 0; c < planes.length; c++) {
            for (int i = 0; i < out[c].length; i++) {
                out[c][i] = planes[c][i] > level ? maxValue : 0;
            }
        }
        return with(space, out);
    }

    /**
     * Sums of v and v*v over the rectangle x0..x1-1, y0..y1-1 come from these tables.
     */
    private static long[][] integral(int[] v, int w, int h) {
        long[] sum = new long[(w + 1) * (h + 1)];
        long[] squares = new long[(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long row = 0;
            long rowSquares = 0;
            for (int x = 0; x < w; x++) {
                int value = v[y * w + x];
                row += value;
                rowSquares += (long) value * value;
                sum[(y + 1) * (w + 1) + x + 1] = sum[y * (w + 1) + x + 1] + row;
                squares[(y + 1) * (w + 1) + x + 1] = squares[y * (w + 1) + x + 1] + rowSquares;
            }
        }
        return new long[][]{sum, squares};
    }

    private static long box(long[] table, int w, int x0, int y0, int x1, int y1) {
        return table[y1 * (w + 1) + x1] - table[y0 * (w + 1) + x1] - table[y1 * (w + 1) + x0] + table[y0 * (w + 1) + x0];
    }

    private IplImage adaptiveThreshold(int block, double shift, int maxValue) {
        int[] g = to(GRAY).planes[0];
        long[] sum = integral(g, width, height)[0];
        int r = Math.max(1, block / 2);
        int[] out = new int[g.length];
        for (int y = 0; y < height; y++) {
            int y0 = Math.max(0, y - r), y1 = Math.min(height, y + r + 1);
            for (int x = 0; x < width; x++) {
                int x0 = Math.max(0, x - r), x1 = Math.min(width, x + r + 1);
                double mean = box(sum, width, x0, y0, x1, y1) / (double) ((x1 - x0) * (y1 - y0));
                out[y * width + x] = g[y * width + x] > mean - shift ? maxValue : 0;
            }
        }
        return with(GRAY, new int[][]{out});
    }

    private IplImage bilateral(int kernel, double colorSigma, double spaceSigma) {
        int r = Math.max(1, kernel / 2);
        double[] colorWeight = new double[256 * planes.length];
        for (int d = 0; d < colorWeight.length; d++) {
            colorWeight[d] = Math.exp(-d * d / (2 * colorSigma * colorSigma));
        }
        int[][] out = newPlanes();
        double[] acc = new double[planes.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                double weights = 0;
                java.util.Arrays.fill(acc, 0);
                for (int dy = -r; dy <= r; dy++) {
                    int ny = y + dy;
                    if (ny < 0 || ny >= height) {
                        continue;
                    }
                    for (int dx = -r; dx <= r; dx++) {
                        int nx = x + dx;
                        if (nx < 0 || nx >= width || dx * dx + dy * dy > r * r) {
                            continue;
                        }
                        int j = ny * width + nx;
                        int distance = 0;
                        for (int c = 0; c < planes.length; c++) {
                            distance += Math.abs(planes[c][j] - planes[c][i]);
                        }
                        double weight = Math.exp(-(dx * dx + dy * dy) / (2 * spaceSigma * spaceSigma)) * colorWeight[distance];
                        weights += weight;
                        for (int c = 0; c < planes.length; c++) {
                            acc[c] += weight * planes[c][j];
                        }
                    }
                }
                for (int c = 0; c < planes.length; c++) {
                    out[c][i] = clamp(acc[c] / weights);
                }
            }
        }
        return with(space, out);
    }

    private IplImage equalize() {
        int n = width * height;
        int[][] out = newPlanes();
        for (int c = 0; c < planes.length; c++) {
            int[] histogram = histogram(planes[c]);
            int[] lut = new int[256];
            int cdf = 0;
            int cdfMin = -1;
            for (int v = 0; v < 256; v++) {
                cdf += histogram[v];
                if (cdfMin < 0 && cdf > 0) {
                    cdfMin = cdf;
                }
                lut[v] = n == cdfMin ? v : clamp((cdf - cdfMin) * 255.0 / (n - cdfMin));
            }
            for (int i = 0; i < n; i++) {
                out[c][i] = lut[planes[c][i]];
            }
        }
        return with(space, out);
    }

    private IplImage otsu(int maxValue) {
        int[] g = to(GRAY).planes[0];
        int[] histogram = histogram(g);
        long total = g.length;
        double sumAll = 0;
        for (int v = 0; v < 256; v++) {
            sumAll += (double) v * histogram[v];
        }
        double sumBelow = 0;
        long countBelow = 0;
        double best = -1;
        int level = 0;
        for (int t = 0; t < 256; t++) {
            countBelow += histogram[t];
            sumBelow += (double) t * histogram[t];
            long countAbove = total - countBelow;
            if (countBelow == 0 || countAbove == 0) {
                continue;
            }
            double meanBelow = sumBelow / countBelow;
            double meanAbove = (sumAll - sumBelow) / countAbove;
            double between = (double) countBelow * countAbove * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (between > best) {
                best = between;
                level = t;
            }
        }
        return with(GRAY, new int[][]{g}).threshold(level, maxValue);
    }

    /** How often each grey value 0-255 occurs in plane. */
    private static int[] histogram(int[] plane) {
        int[] histogram = new int[256];
        for (int v : plane) {
            histogram[v]++;
        }
        return histogram;
    }

    private static int windowFor(int w, int h) {
        int block = (int) (7 + Math.sqrt((double) w * w + (double) h * h) / 333);
        return block % 2 == 0 ? block + 1 : block;
    }

    private IplImage varianceBinarize(double varianceThreshold) {
        int[] g = to(GRAY).planes[0];
        long[][] tables = integral(g, width, height);
        int r = windowFor(width, height) / 2;
        int[] out = new int[g.length];
        for (int y = 0; y < height; y++) {
            int y0 = Math.max(0, y - r), y1 = Math.min(height, y + r + 1);
            for (int x = 0; x < width; x++) {
                int x0 = Math.max(0, x - r), x1 = Math.min(width, x + r + 1);
                double count = (x1 - x0) * (y1 - y0);
                double mean = box(tables[0], width, x0, y0, x1, y1) / count;
                double variance = box(tables[1], width, x0, y0, x1, y1) / count - mean * mean;
                int v = g[y * width + x];
                out[y * width + x] = variance < varianceThreshold || v >= mean ? 255 : 0;
            }
        }
        return with(GRAY, new int[][]{out});
    }

    /**
     * Gray world: each colour is scaled so that the means of the three colours meet, counting only
     * pixels whose saturation stays under the threshold.
     */
    private IplImage grayWorld(double saturationThreshold) {
        IplImage rgb = to(RGB);
        double[] sums = new double[3];
        for (int i = 0; i < width * height; i++) {
            int max = Math.max(rgb.planes[0][i], Math.max(rgb.planes[1][i], rgb.planes[2][i]));
            int min = Math.min(rgb.planes[0][i], Math.min(rgb.planes[1][i], rgb.planes[2][i]));
            if (max > 0 && (max - min) / (double) max < saturationThreshold) {
                for (int c = 0; c < 3; c++) {
                    sums[c] += rgb.planes[c][i];
                }
            }
        }
        double mean = (sums[0] + sums[1] + sums[2]) / 3;
        int[][] out = rgb.newPlanes();
        for (int c = 0; c < 3; c++) {
            double gain = sums[c] > 0 ? mean / sums[c] : 1;
            for (int i = 0; i < out[c].length; i++) {
                out[c][i] = clamp(rgb.planes[c][i] * gain);
            }
        }
        return with(RGB, out);
    }

    private IplImage stretch(double gamma) {
        int n = width * height;
        int[][] out = newPlanes();
        for (int c = 0; c < planes.length; c++) {
            int[] histogram = histogram(planes[c]);
            int low = 0;
            int high = 255;
            for (int v = 0, seen = 0; v < 256; v++) {
                seen += histogram[v];
                if (seen <= n / 100) {
                    low = v;
                }
                if (seen < n - n / 100) {
                    high = v + 1;
                }
            }
            high = Math.min(255, high);
            for (int i = 0; i < n; i++) {
                double t = high > low ? Math.max(0, Math.min(1, (planes[c][i] - low) / (double) (high - low))) : planes[c][i] / 255.0;
                out[c][i] = clamp(255 * Math.pow(t, 1 / gamma));
            }
        }
        return with(space, out);
    }

    /**
     * The two named colours trade places; the percent, 0 to 1 (more counts as 1), says how far.
     */
    private IplImage swap(String channels, double percent) {
        int a = RGB.indexOf(Character.toUpperCase(channels.charAt(0)));
        int b = RGB.indexOf(Character.toUpperCase(channels.charAt(channels.length() - 1)));
        if (a < 0 || b < 0) {
            throw new IllegalArgumentException("SwappedChannels " + channels + " names no two colours");
        }
        double p = Math.max(0, Math.min(1, percent));
        int[][] out = new int[][]{planes[0].clone(), planes[1].clone(), planes[2].clone()};
        for (int i = 0; i < width * height; i++) {
            out[a][i] = clamp(planes[a][i] + (planes[b][i] - planes[a][i]) * p);
            out[b][i] = clamp(planes[b][i] + (planes[a][i] - planes[b][i]) * p);
        }
        return with(RGB, out);
    }

    private IplImage flattenBackground() {
        int r = Math.max(1, (int) (Math.sqrt((double) width * width + (double) height * height) / 30));
        int[][] out = newPlanes();
        for (int c = 0; c < planes.length; c++) {
            long[] sum = integral(planes[c], width, height)[0];
            for (int y = 0; y < height; y++) {
                int y0 = Math.max(0, y - r), y1 = Math.min(height, y + r + 1);
                for (int x = 0; x < width; x++) {
                    int x0 = Math.max(0, x - r), x1 = Math.min(width, x + r + 1);
                    double mean = box(sum, width, x0, y0, x1, y1) / (double) ((x1 - x0) * (y1 - y0));
                    out[c][y * width + x] = clamp(planes[c][y * width + x] * 255.0 / Math.max(1, mean));
                }
            }
        }
        return with(space, out);
    }

    /**
     * Turns clockwise by the angle (as the screen shows it, y pointing down), then mirrors left to
     * right if asked; the new image holds the whole turned one, with white where nothing falls.
     */
    private IplImage rotate(double degrees, boolean mirror) {
        double radians = Math.toRadians(((degrees % 360) + 360) % 360);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        if (Math.abs(cos) < 1e-9) {
            cos = 0;
        }
        if (Math.abs(sin) < 1e-9) {
            sin = 0;
        }
        int w = (int) Math.round(Math.abs(width * cos) + Math.abs(height * sin));
        int h = (int) Math.round(Math.abs(width * sin) + Math.abs(height * cos));
        int[][] out = new int[planes.length][w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double ox = (mirror ? w - 1 - x : x) + 0.5 - w / 2.0;
                double oy = y + 0.5 - h / 2.0;
                int sx = (int) Math.floor(width / 2.0 + ox * cos + oy * sin);
                int sy = (int) Math.floor(height / 2.0 - ox * sin + oy * cos);
                boolean inside = sx >= 0 && sx < width && sy >= 0 && sy < height;
                for (int c = 0; c < planes.length; c++) {
                    out[c][y * w + x] = inside ? planes[c][sy * width + sx] : 255;
                }
            }
        }
        return new IplImage(w, h, space, out);
    }

    /**
     * A perspective warp of the quadrilateral "x1;y1;...;x4;y4" (top left, top right, bottom right,
     * bottom left) onto a rectangle as wide and high as its longer opposite edges, or as large as
     * the source when resizing is asked for. Points outside the source take the background colour.
     */
    private IplImage warp(String area, boolean resizeToSource, String background) {
        if (area == null) {
            throw new IllegalArgumentException("CroppingArea is not set");
        }
        String[] values = area.split(";");
        if (values.length != 8) {
            throw new IllegalArgumentException("CroppingArea needs 8 values: " + area);
        }
        double[] q = new double[8];
        for (int i = 0; i < 8; i++) {
            q[i] = Double.parseDouble(values[i].trim());
        }
        int w = resizeToSource ? width : (int) Math.round(Math.max(Math.hypot(q[2] - q[0], q[3] - q[1]), Math.hypot(q[4] - q[6], q[5] - q[7])));
        int h = resizeToSource ? height : (int) Math.round(Math.max(Math.hypot(q[6] - q[0], q[7] - q[1]), Math.hypot(q[4] - q[2], q[5] - q[3])));
        if (w < 1 || h < 1) {
            throw new IllegalArgumentException("CroppingArea has no area: " + area);
        }
        int[] fill = {255, 255, 255};
        if (background != null && background.split(";").length == 3) {
            String[] rgb = background.split(";");
            for (int c = 0; c < 3; c++) {
                fill[c] = clamp(Double.parseDouble(rgb[c].trim()));
            }
        }
        // The projective map of the unit square onto the quadrilateral (Heckbert's square-to-quad).
        double sx = q[0] - q[2] + q[4] - q[6];
        double sy = q[1] - q[3] + q[5] - q[7];
        double a, b, c, d, e, f, g = 0, k = 0;
        if (Math.abs(sx) < 1e-9 && Math.abs(sy) < 1e-9) {
            a = q[2] - q[0];
            b = q[4] - q[2];
            d = q[3] - q[1];
            e = q[5] - q[3];
        } else {
            double dx1 = q[2] - q[4], dx2 = q[6] - q[4], dy1 = q[3] - q[5], dy2 = q[7] - q[5];
            double det = dx1 * dy2 - dx2 * dy1;
            g = (sx * dy2 - dx2 * sy) / det;
            k = (dx1 * sy - sx * dy1) / det;
            a = q[2] - q[0] + g * q[2];
            b = q[6] - q[0] + k * q[6];
            d = q[3] - q[1] + g * q[3];
            e = q[7] - q[1] + k * q[7];
        }
        c = q[0];
        f = q[1];
        IplImage rgb = to(RGB);
        int[][] out = new int[3][w * h];
        for (int y = 0; y < h; y++) {
            double v = (y + 0.5) / h;
            for (int x = 0; x < w; x++) {
                double u = (x + 0.5) / w;
                double z = g * u + k * v + 1;
                double px = (a * u + b * v + c) / z - 0.5;
                double py = (d * u + e * v + f) / z - 0.5;
                for (int ch = 0; ch < 3; ch++) {
                    out[ch][y * w + x] = rgb.sample(ch, px, py, fill[ch]);
                }
            }
        }
        return new IplImage(w, h, RGB, out);
    }

    /**
     * Bilinear sample at pixel-centre coordinates; points more than half a pixel outside take the
     * fill value.
     */
    private int sample(int c, double x, double y, int fill) {
        if (x < -0.5 || y < -0.5 || x > width - 0.5 || y > height - 0.5) {
            return fill;
        }
        double cx = Math.max(0, Math.min(width - 1, x));
        double cy = Math.max(0, Math.min(height - 1, y));
        int x0 = (int) Math.floor(cx), y0 = (int) Math.floor(cy);
        int x1 = Math.min(width - 1, x0 + 1), y1 = Math.min(height - 1, y0 + 1);
        double fx = cx - x0, fy = cy - y0;
        int[] p = planes[c];
        double top = p[y0 * width + x0] * (1 - fx) + p[y0 * width + x1] * fx;
        double bottom = p[y1 * width + x0] * (1 - fx) + p[y1 * width + x1] * fx;
        return clamp(top * (1 - fy) + bottom * fy);
    }

    /**
     * The mean absolute grey difference, 0 to 1, of two images brought to one size: scaled by
     * scaleX/scaleY when both are positive, else so that the longer side is at most maxSide.
     */
    static double difference(IplImage first, IplImage second, double scaleX, double scaleY, double maxSide) {
        double sx = scaleX;
        double sy = scaleY;
        if (sx <= 0 || sy <= 0) {
            sx = maxSide > 0 ? Math.min(1, maxSide / Math.max(first.width, first.height)) : 1;
            sy = sx;
        }
        int w = Math.max(1, (int) Math.round(first.width * sx));
        int h = Math.max(1, (int) Math.round(first.height * sy));
        int[] a = first.to(GRAY).planes[0];
        int[] b = second.to(GRAY).planes[0];
        double total = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int va = a[(y * first.height / h) * first.width + x * first.width / w];
                int vb = b[(y * second.height / h) * second.width + x * second.width / w];
                total += Math.abs(va - vb);
            }
        }
        return total / (255.0 * w * h);
    }
}
