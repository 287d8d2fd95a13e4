package app.util;

/**
 * The open page's part in the Back and Home keys.
 */
public interface PageGuard {

    /**
     * The Back key.
     *
     * @return true if the page handled it; false to let the launcher close the page
     */
    boolean onBackKey();

    /**
     * The Home key.
     *
     * @return true if the page handled it; false to let the launcher show home
     */
    boolean onHomeKey();

}
