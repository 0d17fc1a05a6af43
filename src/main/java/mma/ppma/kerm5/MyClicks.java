/*
 * Receives row taps and favourite taps from a list, by position.
 */
package mma.ppma.kerm5;

public interface MyClicks {
    void myOnItemClicked(int position);

    void myOnItemFav(int position);
}
