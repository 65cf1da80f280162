/*
 * Holds a mutable list of bank configurations, empty after construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RouteList{
	public List<BankConfig> routes;
	
	public RouteList(){
		this.routes = new ArrayList<BankConfig>();
	}
}
