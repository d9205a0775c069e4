/*
 * Parses a switch statement into its header text and a BlockConstruct body, and translate writes
 * the header followed by the translated body. Branch counts, path counts and the frontier search
 * all pass straight to the body, so the switch adds nothing of its own to those figures. The
 * nested CaseConstruct holds one case or default label as text and is a leaf with zero branches
 * and one path.
 */
package parser.constructions;

import java.util.Map;
import java.util.Set;

import parser.JavaCodeParser;

public class SelectConstruct implements Construct {

	public static final String SWITCH = "switch";

	/**
	 * Raw header text, emitted unchanged by translate ahead of the body.
	 */
	private String selectDeclaration;
	private Construct selectBody;

	@Override
	public Construct parse(final JavaCodeParser javaParser) {

		// No flush happens before this token is read, so the text flushed after the closing
		// parenthesis holds everything gathered since the previous flush, not only the
		// parenthesised expression.
		String token = javaParser.nextToken();
		// A missing parenthesis is only reported on standard error and parsing carries on.
		if (!token.equals("("))
			System.err.println("Expected (");
		javaParser.continueTo(')');
		selectDeclaration = javaParser.flush();

		selectBody = new BlockConstruct().parse(javaParser);

		return this;
	}

	@Override
	public String translate(final int unroll) {
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append(selectDeclaration);
		stringBuilder.append(selectBody.translate(unroll));

		return stringBuilder.toString();
	}

	@Override
	public boolean getUncoveredFrontier (final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {
		return selectBody.getUncoveredFrontier(covered, frontier);
	}

	@Override
	public Object clone() {
		SelectConstruct selectConstruct = new SelectConstruct();

		selectConstruct.selectDeclaration = selectDeclaration;
		selectConstruct.selectBody = (Construct)selectBody.clone();

		return selectConstruct;
	}

	@Override
	public int getNumberOfBranches() {
		return selectBody.getNumberOfBranches();
	}

	@Override
	public int getNumberOfPaths(final int unroll) {
		return selectBody.getNumberOfPaths(unroll);
	}

	public static class CaseConstruct implements Construct {

		/**
		 * A pattern with two alternatives, so one constant covers both label keywords.
		 */
		public static final String CASE = "case|default";

		private String caseDeclaration;

		@Override
		public Construct parse(final JavaCodeParser javaParser) {

			// The label text runs up to the colon, so a case label and a default label are
			// captured the same way.
			javaParser.continueTo(':');
			caseDeclaration = javaParser.flush();

			return this;
		}

		@Override
		public String translate(final int unroll) {
			return caseDeclaration;
		}
		
		@Override
		public boolean getUncoveredFrontier(final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {
			return false;
		}

		@Override
		public Object clone() {
			CaseConstruct caseConstruct = new CaseConstruct();

			caseConstruct.caseDeclaration = caseDeclaration;

			return caseConstruct;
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

}
