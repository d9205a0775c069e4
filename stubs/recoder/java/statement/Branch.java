/* Stand-in for recoder's Branch, which no package registry serves: the common part of Then and
 * Else, a branch of an if with its body. */
package recoder.java.statement;

import java.util.List;

import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.Statement;

public abstract class Branch extends JavaProgramElement {

	private Statement body;

	protected Branch(Statement body) {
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
