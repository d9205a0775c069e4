/*
 * Parses a synchronized block into three pieces: the keyword text, the parenthesised lock
 * expression and a BlockConstruct body. translate joins them in that order and translates the body
 * at the given unroll depth. Branch counts, path counts and the frontier search pass straight
 * through to the body. The keyword is flushed before the parenthesis is read, which keeps the two
 * texts apart.
 */
package parser.constructions;

import java.util.Map;
import java.util.Set;

import parser.JavaCodeParser;

public class SynchronizedConstruct implements Construct {

	public static final String SYNCHRONIZED = "synchronized";

	/**
	 * Everything gathered before the opening parenthesis, normally the keyword itself.
	 */
	private String synchronizedDeclaration;
	private String synchronizedCondition;
	private Construct synchronizedBlock;

	@Override
	public Construct parse(JavaCodeParser javaParser) {

		//synchronized
		synchronizedDeclaration = javaParser.flush();

		//(
		String token = javaParser.nextToken();
		// Reported on standard error only, and parsing continues regardless.
		if(!token.equals("("))
			System.err.println("Expected (");

		//Condition;
		javaParser.continueTo(')');
		synchronizedCondition = javaParser.flush();

		//Block
		synchronizedBlock = new BlockConstruct().parse(javaParser);

		return this;
	}

	@Override
	public String translate(int unroll) {
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append(synchronizedDeclaration);
		stringBuilder.append(synchronizedCondition);
		stringBuilder.append(synchronizedBlock.translate(unroll));

		return stringBuilder.toString();
	}

	@Override
	public boolean getUncoveredFrontier (final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {
		return synchronizedBlock.getUncoveredFrontier(covered, frontier);
	}

	@Override
	public Object clone() {
		SynchronizedConstruct synchronizedConstruct = new SynchronizedConstruct();

		synchronizedConstruct.synchronizedDeclaration = synchronizedDeclaration;
		synchronizedConstruct.synchronizedCondition = synchronizedCondition;
		// The body is cloned so the copy can change without touching this instance, while the two
		// strings are shared because they are immutable.
		synchronizedConstruct.synchronizedBlock = (Construct)synchronizedBlock.clone();

		return synchronizedConstruct;
	}

	@Override
	public int getNumberOfBranches() {
		return synchronizedBlock.getNumberOfBranches();
	}

	@Override
	public int getNumberOfPaths(final int unroll) {
		return synchronizedBlock.getNumberOfPaths(unroll);
	}

}
