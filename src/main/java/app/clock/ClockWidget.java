package app.clock;

/**
 * Marks the home clock widget, which ViewRefresher keeps.
 */
public interface ClockWidget {
}
