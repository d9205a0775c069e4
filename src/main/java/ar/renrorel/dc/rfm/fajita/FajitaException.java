/*
 * Unchecked exception raised with a message describing the failure.
 */
package ar.renrorel.dc.rfm.fajita;

public class FajitaException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FajitaException(String message) {
		super(message);
	}

}
