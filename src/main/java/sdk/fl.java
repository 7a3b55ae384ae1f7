package sdk;

import com.jalnetec.nb.NBException;
import com.jalnetec.nb.navigation.NavListener;
import com.jalnetec.nb.navigation.RouteParameters;
import com.jalnetec.nb.navigation.TrafficHandler;
import com.jalnetec.nb.navigation.TrafficParameters;

/**
 * Downloads the traffic ahead on a route, on a thread of its own, and hands the incidents to the
 * listener.
 */
public class fl extends TrafficHandler {
    private qi navData;
    private NavListener listener;

    /**
     * Each request takes the parameters given to {@link #startRequest}.
     */
    public fl(TrafficParameters params, qi navData, NavListener listener) {
        this.navData = navData;
        this.listener = listener;
    }

    public void startRequest(TrafficParameters params) {
        final qn query = new qn("traffic-query");
        RouteParameters route = navData.getRouteParameters();
        ge.addPosition(query, "origin", route.getOrigin());
        ge.addPosition(query, "destination", route.getDestination());
        ge.a(query, "distance", Double.toString(navData.getNavigationState().getDistanceFromStartofTrip()));
        ge.a(query, "ahead", Double.toString(params.getDistanceAhead()));
        new Thread() {
            public void run() {
                try {
                    listener.trafficReceived(navData.getContext().query(query).getChildren());
                } catch (NBException e) {
                    listener.trafficError(e);
                }
            }
        }.start();
    }
}
