package de.torlalor.doxisafe.android.common.analytics;

/**
 * Used for analytics tracking.
 * Usage: Implement an Analysable handler and register it via setHandler(Analysable).
 */
public final class Analytics {

    /**
     * The handler instance that will be used if the Analytics class is used.
     */
    private static Analysable instance;

    /**
     * Private constructor to avoid instantiation.
     */
    private Analytics() {
    }


    /**
     * Sets the given handler if none has been set so far.
     * @param analysable The handler that will be used if none has been set so far.
     */
    public static synchronized void setHandler(final Analysable analysable) {
        // The first handler wins and later calls are ignored. Passing null leaves the slot open
        // for a later call.
        if(instance == null) {
            instance = analysable;
        }
    }

    /**
     * Enables the debug mode of the underlying handler.
     */
    public static void enableDebugMode() {
        // Does nothing before a handler is set. Unlike the send methods, it does not ask
        // isEnabled.
        if(instance != null) {
            instance.enableDebugMode();
        }
    }

    /**
     * Tracks an event.
     * @param categoryIdentifier Defines the category of the event.
     * @param actionIdentifier Defines the action value.
     * @param labelIdentifier A label for the event.
     */
    public static void sendEvent(CategoryIdentifier categoryIdentifier, ActionIdentifier actionIdentifier, LabelIdentifier labelIdentifier) {
        // Events sent before a handler is registered are dropped, not queued.
        if (instance == null){
            // no instance yet
            return;
        }

        // isEnabled is asked on every call, so the handler can switch tracking on or off at
        // runtime.
        if (instance.isEnabled()) {
            instance.sendEvent(categoryIdentifier, actionIdentifier, labelIdentifier);
        }
    }

    /**
     * Tracks an event.
     * @param categoryIdentifier Defines the category of the event.
     * @param actionIdentifier Defines the action value.
     */
    public static void sendEvent(CategoryIdentifier categoryIdentifier, ActionIdentifier actionIdentifier) {
        if (instance == null){
            // no instance yet
            return;
        }

        if (instance.isEnabled()) {
            instance.sendEvent(categoryIdentifier, actionIdentifier);
        }
    }

    /**
     * Tracks a screen view.
     * @param screenIdentifier Defines the screen value.
     */
    public static void sendScreenView(ScreenIdentifier screenIdentifier) {
        if (instance == null){
            // no instance yet
            return;
        }

        if (instance.isEnabled()) {
            instance.sendScreenView(screenIdentifier);
        }
    }

}
