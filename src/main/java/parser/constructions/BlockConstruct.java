/*
 * Parses a Java block, or the single statement that stands in for one, into constructs and keeps
 * the text around them as opening and closing, so translate rebuilds the source around each
 * construct's translation. Each construct is chosen by its first token from the shared
 * JavaCodeParser; a while, for or do loop becomes a nested BlockConstruct whose header is its
 * opening text. Branch counts add up over the constructs, path counts multiply, and the frontier
 * search walks them in order.
 */
package parser.constructions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import parser.JavaCodeParser;

public class BlockConstruct implements Construct {

	public static final String LOOP = "while|for";
	public static final String DO = "do";

	// text read before the constructs (up to the opening brace or a loop header) and after them
	private String opening = "{";
	private String closing = "}";
	private List<Construct> constructs = new ArrayList<Construct>();

	public BlockConstruct(final Construct... constructs) {
		this.constructs.addAll(Arrays.asList(constructs));
	}

	@Override
	public Construct parse(final JavaCodeParser javaParser) {
		// Without a brace the block is only the one construct that follows, and it adds no text of
		// its own around it.
		String token = javaParser.nextToken();
		if (!token.equals("{")) {
			opening = closing = "";
			constructs.add(parse(javaParser, token));
			return this;
		}
		opening = javaParser.flush() + "{";
		// Each token read here is the first of one construct, which parse reads to its end before
		// the next token is taken.
		while (!(token = javaParser.nextToken()).equals("}"))
			constructs.add(parse(javaParser, token));
		closing = javaParser.flush();
		return this;
	}

	// reads the construct that starts with the token just read
	private Construct parse(final JavaCodeParser javaParser, final String token) {
		if (token.equals(ConditionalConstruct.IF))
			return new ConditionalConstruct().parse(javaParser);
		if (token.equals(SelectConstruct.SWITCH))
			return new SelectConstruct().parse(javaParser);
		if (token.matches(SelectConstruct.CaseConstruct.CASE))
			return new SelectConstruct.CaseConstruct().parse(javaParser);
		if (token.equals(SynchronizedConstruct.SYNCHRONIZED))
			return new SynchronizedConstruct().parse(javaParser);
		if (token.equals(TryCatchConstruct.TRY))
			return new TryCatchConstruct().parse(javaParser);
		if (token.equals("{")) {
			// The brace is pushed back because the nested block's own parse must read it to take
			// its braced form.
			javaParser.goBackYourSelf(token);
			return new BlockConstruct().parse(javaParser);
		}
		if (!token.matches(LOOP) && !token.equals(DO))
			return new StatementConstruct().parse(javaParser);

		// a loop: its header is kept as text, its body is read as a block
		BlockConstruct loop = new BlockConstruct();
		if (!token.equals(DO)) {
			// Skips the token after while or for, then reads to the closing parenthesis, so the
			// flushed header becomes the loop's opening.
			javaParser.nextToken();
			javaParser.continueTo(')');
		}
		loop.opening = javaParser.flush();
		loop.constructs.add(new BlockConstruct().parse(javaParser));
		loop.closing = "";
		// A do loop's body is followed by its while condition, read up to the semicolon and kept
		// as the loop's closing.
		if (token.equals(DO)) {
			javaParser.continueTo(';');
			loop.closing = javaParser.flush();
		}
		return loop;
	}

	@Override
	public Object clone() {
		BlockConstruct blockConstruct = new BlockConstruct();

		blockConstruct.opening = opening;
		blockConstruct.closing = closing;
		// Constructs are cloned one by one so the copy can be changed without touching this block.
		for (Construct construct : constructs)
			blockConstruct.constructs.add((Construct)construct.clone());

		return blockConstruct;
	}

	@Override
	public String translate(final int unroll) {
		StringBuilder stringBuilder = new StringBuilder(opening);

		for (Construct construct : constructs)
			stringBuilder.append(construct.translate(unroll));
		stringBuilder.append(closing);

		return stringBuilder.toString();
	}

	// the constructs after one that stops were not reached: they are not looked into
	@Override
	public boolean getUncoveredFrontier(final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {
		for (Construct construct : constructs)
			if (construct.getUncoveredFrontier(covered, frontier))
				return true;
		return false;
	}

	@Override
	public int getNumberOfBranches() {
		int branches = 0;

		for (Construct construct : constructs)
			branches += construct.getNumberOfBranches();

		return branches;
	}

	@Override
	public int getNumberOfPaths(final int unroll) {
		// Paths multiply: constructs with 2 and 3 paths give 6, and an empty block has 1.
		int paths = 1;

		for (Construct construct : constructs)
			paths *= construct.getNumberOfPaths(unroll);

		return paths;
	}

}
