package ar.renrorel.dc.rfm.fajita.translation;

import recoder.ProgramFactory;
import recoder.java.declaration.ClassDeclaration;
import recoder.java.expression.operator.CopyAssignment;
import recoder.java.reference.UncollatedReferenceQualifier;

public class FajitaJavaCodeTranslator {

	/**
	 * Goal fields are named tag_id. Not final: the dual transformation swaps it for a while.
	 */
	public static String FAJITA_GOAL_TAG = "fajita_goal";

	/**
	 * The name of the class with the names of its enclosing classes before it, joined by dots.
	 */
	public static String getFullName( ClassDeclaration classDeclaration ) {

		ClassDeclaration containingClass = classDeclaration.getContainingClassType();

		if ( containingClass == null ) return classDeclaration.getName();

		return getFullName( containingClass ) + "." + classDeclaration.getName();

	}

	/**
	 * The statement tag_goalId = value;
	 */
	public static CopyAssignment createFajitaGoal( ProgramFactory programFactory , int goalId , boolean value ) {

		UncollatedReferenceQualifier fajitaGoal = programFactory.createUncollatedReferenceQualifier( programFactory.createIdentifier( FAJITA_GOAL_TAG + "_" + goalId ) );

		return programFactory.createCopyAssignment( fajitaGoal , programFactory.createBooleanLiteral( value ) );

	}

}
