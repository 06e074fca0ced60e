package io.fotoapparat.selector;

import java.util.function.Function;

import io.fotoapparat.parameter.Resolution;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: resolution selectors, called
 * from Java as ResolutionSelectorsKt.
 */
public final class ResolutionSelectorsKt {

    private ResolutionSelectorsKt() {
    }

    /**
     * @return a selector picking the resolution with the most pixels, or null if none is offered.
     */
    public static Function<Iterable<Resolution>, Resolution> highestResolution() {
        return available -> {
            Resolution highest = null;
            for (Resolution resolution : available) {
                if (highest == null || resolution.getArea() > highest.getArea()) {
                    highest = resolution;
                }
            }
            return highest;
        };
    }
}
