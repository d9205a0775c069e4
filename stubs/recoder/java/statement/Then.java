/* Stand-in for recoder's Then, which no package registry serves: the branch an if takes when its
 * condition holds. */
package recoder.java.statement;

import java.util.List;

import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.Statement;

public class Then extends JavaProgramElement {

	private Statement body;

	public Then(Statement body) {
		this.body = body;
	}

	public Statement getBody() {
		return body;
	}

	public void setBody(Statement body) {
		this.body = body;
	}

	protected List<ProgramElement> children() {
		return elements(body);
	}

	protected String code() {
		return statement(body);
	}

}
