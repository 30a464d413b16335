package app.click;

/** Receives the clicks of a binding's views, told apart by the source id each listener carries. */
public interface ClickCallback {
    void onClick(int sourceId);
}
