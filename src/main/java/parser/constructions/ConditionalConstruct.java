/*
 * Represents an if statement with an optional else, numbered by the parser in parse order.
 * translate rewrites it so each branch first sets a flag variable named from the shared prefix and
 * that number. It adds an else when none exists, so both outcomes are recorded.
 * getUncoveredFrontier compares the outcomes recorded for each condition number with this tree and
 * collects the outcomes not yet seen. The branch and path counts walk the same tree.
 */
package parser.constructions;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import parser.JavaCodeParser;

public class ConditionalConstruct implements Construct{
	public static final String IF = "if";
	public static final String ELSE = "else";
	protected String conditionalStatement;
	protected Construct conditionalBody;
	protected Construct elseBody;
	protected int condition;

	public ConditionalConstruct() {}
	
	@Override
	public Construct parse(JavaCodeParser javaParser) {
		// The number is taken before the body is parsed, so nested conditions get higher numbers.
		condition = javaParser.addCondition(this);
		String token = javaParser.nextToken();
		if(!token.equals("(")){
			System.err.println("Expected (");
		}
		javaParser.continueTo(')');
		// Returns all text buffered since the last flush, ending with the condition's closing
		// parenthesis.
		conditionalStatement = javaParser.flush();
		conditionalBody = new BlockConstruct().parse(javaParser);
		
		token = javaParser.nextToken();
		if(token.matches(ELSE)){
			// Drops the else keyword from the buffer, since translate writes its own.
			javaParser.flush();
			elseBody = new BlockConstruct().parse(javaParser);
		}else{
			// Not an else, so the lookahead token is handed back to the parser.
			javaParser.goBackYourSelf(token);
		}
		return this;
	}

	@Override
	public Object clone() {
		ConditionalConstruct result = new ConditionalConstruct();
		result.conditionalStatement = conditionalStatement;
		result.conditionalBody = (Construct)conditionalBody.clone();
		if(elseBody != null){
			result.elseBody = (Construct)elseBody.clone();
		}
		result.condition = condition;
		return result;
	}
	
	@Override
	public String translate(int unroll) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(conditionalStatement);
		stringBuilder.append('{');
		// Example: with prefix "c_" and condition 2 this appends "c_2 = true;".
		stringBuilder.append(JavaCodeParser.CONDITION + condition + " = true;");
		stringBuilder.append(conditionalBody.translate(unroll));
		stringBuilder.append('}');
		stringBuilder.append(ELSE);
		stringBuilder.append('{');
		stringBuilder.append(JavaCodeParser.CONDITION + condition + " = false;");
		if(elseBody != null){
			stringBuilder.append(elseBody.translate(unroll));
		}
		stringBuilder.append('}');
		return stringBuilder.toString();
	}

	@Override
	public boolean getUncoveredFrontier(
			Map<Integer, Set<Boolean>> covered,
			Map<Integer, Set<Boolean>> frontier) {
		boolean stop = true;
		// Collects the outcomes of this condition that have never been recorded.
		Set<Boolean> localFrontier = new TreeSet<Boolean>();
		Set<Boolean> branch = covered.get(condition);
		
		if(elseBody == null){
			// Never reached: both outcomes go on the frontier and the body is not examined.
			if(branch == null){
				localFrontier.add(true);
				localFrontier.add(false);
			}else if(branch.contains(true) && branch.contains(false)) {
				// Both outcomes were seen, so only nested conditions can add to the frontier; the
				// result of the body is ignored and stop becomes false.
				conditionalBody.getUncoveredFrontier(covered, frontier);
				stop = false;
			}else if (branch.contains(true) && !branch.contains(false)) {
				localFrontier.add(false);
				stop = conditionalBody.getUncoveredFrontier(covered, frontier);
			}else{
				localFrontier.add(true);
				stop = false;
			}
		}else{
			if(branch == null){
				localFrontier.add(true);
				localFrontier.add(false);
			}else if(branch.contains(true) && branch.contains(false)) {
				// The non-short-circuit & ensures both bodies are always visited.
				stop = conditionalBody.getUncoveredFrontier(covered, frontier) & 
						elseBody.getUncoveredFrontier(covered, frontier);
			}else if (branch.contains(true) && !branch.contains(false)) {
				localFrontier.add(false);
				stop = conditionalBody.getUncoveredFrontier(covered, frontier);
			}else{
				localFrontier.add(true);
				stop = elseBody.getUncoveredFrontier(covered, frontier);
			}
		}
		
		if(!localFrontier.isEmpty()){
			Set<Boolean> previous = frontier.get(condition);
			if(previous != null){
				// Merges with outcomes already recorded for the same condition number.
				localFrontier.addAll(previous);
			}
			frontier.put(condition, localFrontier);
		}
		return stop;
	}
	
	@Override
	public int getNumberOfBranches() {
		// Two outcomes for this condition, plus the outcomes of any nested conditions.
		int branches = 2;
		branches +=conditionalBody.getNumberOfBranches();
		if(elseBody != null)branches +=elseBody.getNumberOfBranches();
		return branches;
	}
	
	@Override
	public int getNumberOfPaths(int unroll) {
		int paths = conditionalBody.getNumberOfPaths(unroll);
		// A missing else counts as one path, e.g. an if-body with one path and no else gives 2.
		paths += elseBody != null ? elseBody.getNumberOfPaths(unroll) : 1;
		return paths;
	}
	
	public static class DummyConditionalConstruct extends ConditionalConstruct{
		/**
		 * Built without parsing: an always-true condition with an empty block, numbered with the
		 * next free condition number, after which addCondition advances the count.
		 */
		public DummyConditionalConstruct(JavaCodeParser javaParser) {
			conditionalStatement = "if(true)";
			conditionalBody = new BlockConstruct();
			condition = javaParser.getNumberOfConditions();
			javaParser.addCondition(this);
		}
	}
	
}
