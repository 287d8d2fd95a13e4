package app.theme;

/**
 * Marks the home date widget, which ViewRefresher keeps.
 */
public interface WidgetTheme {
}
