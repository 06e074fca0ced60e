package io.fotoapparat.selector;

import java.util.function.Function;

import io.fotoapparat.parameter.LensPosition;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: lens position selectors,
 * called from Java as LensPositionSelectorsKt.
 */
public final class LensPositionSelectorsKt {

    private LensPositionSelectorsKt() {
    }

    /**
     * @return a selector picking the camera on the back of the device.
     */
    public static Function<Iterable<LensPosition>, LensPosition> back() {
        return SelectorsKt.single(LensPosition.Back);
    }
}
