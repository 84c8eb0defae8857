package app.ads;

import java.util.List;

/**
 * A box or file made of boxes.
 */
public interface BoxContainer {
    List getBoxes();
}
