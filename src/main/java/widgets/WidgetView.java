package widgets;

/** A home widget that the launcher's ViewRefresher keeps (the battery widget). */
public interface WidgetView {
}
