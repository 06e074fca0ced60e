package io.fotoapparat.selector;

import java.util.function.Function;

import io.fotoapparat.parameter.FocusMode;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: focus mode selectors, called
 * from Java as FocusModeSelectorsKt.
 */
public final class FocusModeSelectorsKt {

    private FocusModeSelectorsKt() {
    }

    public static Function<Iterable<FocusMode>, FocusMode> continuousFocusPicture() {
        return SelectorsKt.single(FocusMode.ContinuousFocusPicture);
    }

    public static Function<Iterable<FocusMode>, FocusMode> autoFocus() {
        return SelectorsKt.single(FocusMode.Auto);
    }

    public static Function<Iterable<FocusMode>, FocusMode> fixed() {
        return SelectorsKt.single(FocusMode.Fixed);
    }
}
