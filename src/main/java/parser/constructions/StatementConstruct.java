/*
 * Holds one statement as literal text, read from the parser up to its semicolon, and emits it
 * unchanged. It is a leaf with no branches and a single path, and it never adds to the uncovered
 * frontier.
 */
package parser.constructions;

import java.util.Map;
import java.util.Set;

import parser.JavaCodeParser;

public class StatementConstruct implements Construct {

	private String statement;

	public StatementConstruct() {
		;
	}

	/**
	 * Lets callers build a statement from ready-made text without parsing.
	 */
	public StatementConstruct(final String statement) {
		this.statement = statement;
	}

	@Override
	public Construct parse(final JavaCodeParser javaParser) {

		this.statement = javaParser.flush();
		// The text already flushed may complete the statement, and only when it does not is the
		// parser moved on to the next semicolon and the rest appended.
		if (!this.statement.endsWith(";")) {
			javaParser.continueTo(';');
			this.statement += javaParser.flush();
		}

		// Statements using the Goal helper are dropped from the output
		if (this.statement.contains("roops.util.Goal"))
			this.statement = "";

		return this;
	}

	@Override
	public Object clone() {
		StatementConstruct statementConstruct = new StatementConstruct();

		statementConstruct.statement = statement;

		return statementConstruct;
	}

	@Override
	public String translate(final int unroll) {
		return statement;
	}
	
	@Override
	public boolean getUncoveredFrontier(final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {
		return false;
	}

	@Override
	public int getNumberOfBranches() {
		return 0;
	}

	@Override
	public int getNumberOfPaths(final int unroll) {
		return 1;
	}

}
