/*
 * Declares one no-argument completion callback, typed on a DigitThreeListener subtype.
 */
package app.playservices;

public interface ResultCallback<R extends DigitThreeListener> {
    public void onComplete();
}
