/*
 * Holds the settings of one coverage run and the goal state that the source transformations share.
 * The class and method to check choose what BranchTransformation instruments: it compares the
 * class name, prefixed by the package, with classToCheck and stores the goal count it finds. The
 * covered goal set and the dual fields are read when the initialization method is built, so they
 * must be set before that pass runs.
 */
package ar.renrorel.dc.rfm.fajita;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import recoder.java.Statement;
import recoder.java.declaration.ParameterDeclaration;
import recoder.list.generic.ASTList;

/**
 * Settings of a coverage run and the goal bookkeeping that the transformations read and write.
 */
public class FajitaConfiguration {

	/**
	 * Only DUAL_CLASS_BRANCH_COVERAGE makes the branch pass copy in the handed-over class goal
	 * resets.
	 */
	public enum CoverageCriteria { CLASS_COVERAGE, BRANCH_COVERAGE, DUAL_CLASS_BRANCH_COVERAGE }

	/** Fully qualified, enclosing classes joined by dots. */
	private String classToCheck;

	/**
	 * Every method of this name with a body is walked, overloads included.
	 */
	private String methodToCheck;

	private CoverageCriteria coverageCriteria;

	/**
	 * Twice the number of ifs found: for example, 3 ifs give goals 0 to 5.
	 */
	private int discoveredGoals;

	/**
	 * Starts empty; the getter hands out this same set, so adding to it changes this
	 * configuration.
	 */
	private Set<Integer> coveredGoals = new HashSet<Integer>();

	/** Entry i is the condition of class goal i. */
	private List<String> partitionPerGoal;

	private ASTList<ParameterDeclaration> methodToCheckParameters;

	/**
	 * The class goal resets are added only while this is 0.
	 */
	private int dualClassBranchIteration;

	private int dualDiscoveredBranches;

	/** The class goal resets that the branch pass adds to the initialization method. */
	private ASTList<Statement> dualInitializationStatements;

	public String getClassToCheck() {
		return classToCheck;
	}

	public void setClassToCheck(String classToCheck) {
		this.classToCheck = classToCheck;
	}

	public String getMethodToCheck() {
		return methodToCheck;
	}

	public void setMethodToCheck(String methodToCheck) {
		this.methodToCheck = methodToCheck;
	}

	public CoverageCriteria getCoverageCriteria() {
		return coverageCriteria;
	}

	public void setCoverageCriteria(CoverageCriteria coverageCriteria) {
		this.coverageCriteria = coverageCriteria;
	}

	public int getDiscoveredGoals() {
		return discoveredGoals;
	}

	public void setDiscoveredGoals(int discoveredGoals) {
		this.discoveredGoals = discoveredGoals;
	}

	public Set<Integer> getCoveredGoals() {
		return coveredGoals;
	}

	/**
	 * Stores the given set itself, not a copy.
	 */
	public void setCoveredGoals(Set<Integer> coveredGoals) {
		this.coveredGoals = coveredGoals;
	}

	public List<String> getPartitionPerGoal() {
		return partitionPerGoal;
	}

	public void setPartitionPerGoal(List<String> partitionPerGoal) {
		this.partitionPerGoal = partitionPerGoal;
	}

	public ASTList<ParameterDeclaration> getMethodToCheckParameters() {
		return methodToCheckParameters;
	}

	public void setMethodToCheckParameters(ASTList<ParameterDeclaration> methodToCheckParameters) {
		this.methodToCheckParameters = methodToCheckParameters;
	}

	public int getDualClassBranchIteration() {
		return dualClassBranchIteration;
	}

	public void setDualClassBranchIteration(int dualClassBranchIteration) {
		this.dualClassBranchIteration = dualClassBranchIteration;
	}

	public int getDualDiscoveredBranches() {
		return dualDiscoveredBranches;
	}

	public void setDualDiscoveredBranches(int dualDiscoveredBranches) {
		this.dualDiscoveredBranches = dualDiscoveredBranches;
	}

	public ASTList<Statement> getDualInitializationStatements() {
		return dualInitializationStatements;
	}

	/**
	 * Must be non-null before a dual branch pass at iteration 0 runs.
	 */
	public void setDualInitializationStatements(ASTList<Statement> dualInitializationStatements) {
		this.dualInitializationStatements = dualInitializationStatements;
	}

}
