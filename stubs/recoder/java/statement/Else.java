/* Stand-in for recoder's Else, which no package registry serves: the branch an if takes when its
 * condition fails. */
package recoder.java.statement;

import recoder.java.Statement;

public class Else extends Branch {

	public Else(Statement body) {
		super(body);
	}

}
