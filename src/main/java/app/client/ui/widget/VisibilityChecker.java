package app.client.ui.widget;

/**
 * Reads whether something is visible on screen now.
 */
public interface VisibilityChecker {
    boolean isVisible();

    void setLogger(VisibilityLogger logger);
}
