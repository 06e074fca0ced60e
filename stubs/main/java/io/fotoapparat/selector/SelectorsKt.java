package io.fotoapparat.selector;

import java.util.function.Function;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: its general selector
 * functions, called from Java as SelectorsKt. A selector picks one of the values a camera offers,
 * or null if none fits.
 */
public final class SelectorsKt {

    private SelectorsKt() {
    }

    /**
     * @return a selector giving the result of the first of the given selectors that picks a value.
     */
    @SafeVarargs
    public static <T> Function<Iterable<T>, T> firstAvailable(Function<Iterable<T>, T>... selectors) {
        return available -> {
            for (Function<Iterable<T>, T> selector : selectors) {
                final T selected = selector.apply(available);
                if (selected != null) {
                    return selected;
                }
            }
            return null;
        };
    }

    /**
     * @return a selector picking the given value if the camera offers it.
     */
    static <T> Function<Iterable<T>, T> single(T value) {
        return available -> {
            for (T candidate : available) {
                if (candidate.equals(value)) {
                    return candidate;
                }
            }
            return null;
        };
    }
}
