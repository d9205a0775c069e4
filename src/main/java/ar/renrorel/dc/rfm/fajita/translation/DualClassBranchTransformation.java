/*
 * Combines class and branch coverage goals on one compilation unit, running ClassTransformation
 * only in iteration 0 and BranchTransformation in every iteration. Around the branch step in
 * iteration 0 it swaps shared configuration state, meaning the goal count, the prefixed method
 * name and the static goal tag, and then restores the class values. Sub-step problem reports are
 * dropped, and the result is always NO_PROBLEM.
 */
package ar.renrorel.dc.rfm.fajita.translation;

import ar.renrorel.dc.rfm.fajita.FajitaConfiguration;

import recoder.CrossReferenceServiceConfiguration;
import recoder.java.CompilationUnit;
import recoder.kit.ProblemReport;

public class DualClassBranchTransformation extends FajitaSourceTransformation {

	public static final String FAJITA_BRANCH_GOAL_TAG = "fajita_branch_goal";

	public DualClassBranchTransformation( FajitaConfiguration fajitaConfiguration , CrossReferenceServiceConfiguration serviceConfiguration , CompilationUnit compilationUnit ) {

		super(fajitaConfiguration, serviceConfiguration, compilationUnit);

	}

	@Override
	public ProblemReport execute() {
		
		String fajitaGoalTag = FajitaJavaCodeTranslator.FAJITA_GOAL_TAG;
		
		int discoveredGoals = 0;

		// in the first iteration, select class coverage goals
		
		if ( configuration.getDualClassBranchIteration() == 0 ) {

			( new ClassTransformation( configuration , getServiceConfiguration(), compilationUnit ) ).execute();
			
			discoveredGoals = configuration.getDiscoveredGoals();
			
			configuration.setDiscoveredGoals( configuration.getDualDiscoveredBranches() );

			// ClassTransformation names its goal fields from this static tag, so it is restored
			// below; without that, later class goal fields would take the branch tag.
			FajitaJavaCodeTranslator.FAJITA_GOAL_TAG = DualClassBranchTransformation.FAJITA_BRANCH_GOAL_TAG;
			
		}

		// Branch goals target the plain method name; in later iterations the prefix is not put
		// back.
		ClassTransformation.resetClassCoverageMethod( configuration );
		
		// in every iteration, select branch coverage goals
		
		( new BranchTransformation( configuration , getServiceConfiguration(), compilationUnit ) ).execute();

		// in the first iteration, restore the class coverage state

		if ( configuration.getDualClassBranchIteration() == 0 ) {
			
			ClassTransformation.setClassCoverageMethod( configuration );
			
			configuration.setDualDiscoveredBranches( configuration.getDiscoveredGoals() );
			
			configuration.setDiscoveredGoals( discoveredGoals );
			
			FajitaJavaCodeTranslator.FAJITA_GOAL_TAG = fajitaGoalTag;
			
		}
		
		return NO_PROBLEM;

	}

}
