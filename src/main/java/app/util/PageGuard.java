package app.util;

/**
 * Tells whether paging forward or backward is currently allowed.
 */
public interface PageGuard {

    /**
     * Determines whether the user is allowed to navigate to the next page.
     *
     * @return true if "next" paging is allowed; false otherwise
     */
    boolean canGoNext();

    /**
     * Determines whether the user is allowed to navigate to the previous page.
     *
     * @return true if "previous" paging is allowed; false otherwise
     */
    boolean canGoPrevious();

}
