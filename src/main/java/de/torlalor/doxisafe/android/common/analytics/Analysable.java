package de.torlalor.doxisafe.android.common.analytics;

/**
 * Encapsulates the usage of an analytics library.
 * Usage: implement this interface and register the implementation via
 *      Analytics.setHandler(analysable);
 */
public interface Analysable {

    /**
     * Returns whether the interface is enabled. All
     * methods have to be ignored if this method returns false.
     * @return true if the implemented interface is enabled, false otherwise.
     */
    public boolean isEnabled();

    /**
     * Tracks a screen view.
     * @param screenIdentifier Defines the screen value.
     */
    public void sendScreenView(final ScreenIdentifier screenIdentifier);

    /**
     * Tracks an event.
     * @param categoryIdentifier Defines the category of the event.
     * @param actionIdentifier Defines the action value.
     */
    public void sendEvent(final CategoryIdentifier categoryIdentifier,
                          final ActionIdentifier actionIdentifier);

    /**
     * Tracks an event.
     * @param categoryIdentifier Defines the category of the event.
     * @param actionIdentifier Defines the action value.
     * @param labelIdentifier A label for the event.
     */
    public void sendEvent(final CategoryIdentifier categoryIdentifier,
                          final ActionIdentifier actionIdentifier,
                          final LabelIdentifier labelIdentifier);

    /**
     * Is called to enable the debug mode of the analysable.
     */
    public void enableDebugMode();
}
