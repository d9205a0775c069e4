/* Stand-in for recoder's Then, which no package registry serves: the branch an if takes when its
 * condition holds. */
package recoder.java.statement;

import recoder.java.Statement;

public class Then extends Branch {

	public Then(Statement body) {
		super(body);
	}

}
