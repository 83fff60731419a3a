/*
 * A single-method mapping from one int status code to another.
 */
package app.assets;

/**
 * Maps a status the asset module service reports to the app's pack status.
 */
public interface ServiceConverter {
    int toStatus(int serviceStatus);
}
