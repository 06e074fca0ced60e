/*
 * Declares native image-processing entry points that Java code calls directly, with no wrapper in
 * this package. The int array parameters give native code a place to write results back, since
 * Java passes array references. A library exporting these symbols must be loaded before the first
 * call, or an UnsatisfiedLinkError is thrown.
 */
package de.torlalor.imageprocessing.swig;

public class CibImageProcessingLibraryJNI {
    public static final native long n_RunScenario(long jarg1, String jarg2, boolean jarg3, String jarg4, boolean jarg5, String jarg6, String jarg7);

    public static final native double SO_GetRoundObjectRadius(long jarg1);

    public static final native boolean SO_GetBoundaries(long jarg1, double jarg2, double jarg3, int jarg4, int[] jarg5, boolean jarg6, int[] jarg7);
    
    public static final native boolean SO_GetBoundariesByLines(long jarg1, double jarg2, double jarg3, int jarg4, int[] jarg5);
    
    public static final native boolean SO_GetBoundariesWithBorder(long jarg1, int[] jarg2, int[] jarg3);

    public static final native boolean SO_GetSquareBorders(long jarg1, double jarg2, double jarg3, int jarg4, int[] jarg5);

    public static final native double SO_GetDiff(long jarg1, long jarg2, double jarg3, double jarg4, int jarg5);
    
    public static final native long SO_n_ResizeImage(long jarg1, int jarg2, int jarg3);
}
