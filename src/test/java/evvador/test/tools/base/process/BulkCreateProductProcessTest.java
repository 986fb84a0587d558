/*
 * Tests BulkCreateProductProcess by copying one template product three times and checking the
 * copies' values, prices and standard cost.
 */
package evvador.test.tools.base.process;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.compiere.process.ProcessInfo;
import org.junit.jupiter.api.Test;

import evvador.test.tools.ProcessTestCase;

class BulkCreateProductProcessTest extends ProcessTestCase {

	/**
	 * Inserts a record asking for 3 copies from StartNo 100 with 'T-' and '-X' and runs it. It
	 * then checks the copies are T-100-X to T-102-X, with Name equal to Value, Description taken
	 * from the record's Name, and organization 11.
	 */
	private static ProcessInfo copy(int M_Product_ID) {
		sql("INSERT INTO JP_BulkCreateProduct (JP_BulkCreateProduct_ID, AD_Client_ID, AD_Org_ID, Name, M_Product_ID, JP_RegistrationQty, StartNo, Prefix, Suffix)"
			+ " VALUES (1, 11, 11, 'Copies', " + M_Product_ID + ", 3, 100, 'T-', '-X')");
		ProcessInfo pi = run(new BulkCreateProductProcess(), 1);
		assertTrue(pi.getSummary().startsWith("OK:"), pi.getSummary());
		assertEquals(List.of("T-100-X", "T-101-X", "T-102-X"),
			column("SELECT Value FROM M_Product WHERE Name = Value AND Description = 'Copies' AND AD_Org_ID = 11 ORDER BY 1"));
		return pi;
	}

	@Test
	void copiesTheTemplateWithItsPricesAndStandardCost() {
		copy(121);
		List<String> expected = new ArrayList<>();
		for (int no = 100; no <= 102; no++)
			expected.addAll(List.of("T-" + no + "-X 131 12/10/8 7.5", "T-" + no + "-X 132 15/13/11 7.5"));
		assertEquals(expected, column("SELECT p.Value || ' ' || pp.M_PriceList_Version_ID || ' ' || pp.PriceList || '/' || pp.PriceStd || '/' || pp.PriceLimit"
			+ " || ' ' || c.CurrentCostPrice FROM M_Product p JOIN M_ProductPrice pp USING (M_Product_ID) JOIN M_Cost c USING (M_Product_ID) WHERE p.Value LIKE 'T-%' ORDER BY 1"));
	}

	@Test
	void copiesATemplateWithoutPricesWithoutAnyAndNoCostWithoutAStandardCostElement() {
		// With all cost elements deleted, template 125 gives copies with no prices. The second
		// count covers every M_Cost row, not only the copies', and must be 1.
		sql("DELETE FROM M_CostElement");
		copy(125);
		assertEquals(List.of(0L, 1L), column("SELECT count(*) FROM M_ProductPrice JOIN M_Product USING (M_Product_ID) WHERE Value LIKE 'T-%' UNION ALL SELECT count(*) FROM M_Cost"));
	}
}
