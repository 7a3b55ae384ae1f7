package sdk;

import java.util.Vector;

/**
 * The route info of a route reply.
 */
public class pb {
    private Vector speedLimits = new Vector();

    /**
     * @param reply the route-reply element; each speed-zone child becomes a speed-limit region
     */
    public pb(qn reply) {
        Vector children = reply.getChildren();
        for (int i = 0; i < children.size(); i++) {
            qn child = (qn)children.elementAt(i);
            if (child.getName().equals("speed-zone")) {
                speedLimits.addElement(new bg(child));
            }
        }
    }

    /**
     * @return the speed-limit regions of the route.
     */
    public Vector m() {
        return speedLimits;
    }
}
