package app.touch;

/**
 * Marks the home widget whose Wi-Fi and Bluetooth labels ViewRefresher updates.
 */
public interface TouchableWidget {
}
