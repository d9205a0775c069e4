package lanveria;

public class Test {
	//capital H, capital S
	 final static int HSIZE = 50000;
}
