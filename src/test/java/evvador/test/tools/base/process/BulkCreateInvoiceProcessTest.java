/*
 * Tests BulkCreateInvoiceProcess against the rebuilt demo data. Each test inserts one
 * JP_BulkCreateInvoice record asking for 4 invoices of 2 lines at quantity 3, numbered from
 * INV-1000-A, and may change some of its columns. It then runs the process and checks what was
 * written: one summary string per invoice, the line IDs with the sequence, or the database options
 * the run must restore.
 */
package evvador.test.tools.base.process;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.compiere.process.ProcessInfo;
import org.compiere.process.ProcessInfoParameter;
import org.junit.jupiter.api.Test;

import evvador.test.tools.ProcessTestCase;

class BulkCreateInvoiceProcessTest extends ProcessTestCase {

	private static final String INDEXES = "SELECT indexdef FROM pg_indexes WHERE tablename IN ('c_invoice', 'c_invoiceline', 'c_invoicetax') ORDER BY 1";

	/**
	 * The set argument is appended to the UPDATE, so it must be empty or start with a comma, as in
	 * ", IsSQLCreateLineJP = 'Y'".
	 */
	private static void record(String set) {
		sql("INSERT INTO JP_BulkCreateInvoice (JP_BulkCreateInvoice_ID, AD_Client_ID, AD_Org_ID, C_DocType_ID, C_BP_Group_ID, C_Period_ID, M_PriceList_ID, C_Tax_ID,"
			+ " SalesRep_ID, JP_RegistrationQty, JP_DocLineNum, QtyEntered, StartNo, Prefix, Suffix, JP_CResetRecords)"
			+ " VALUES (1, 11, 11, 401, 103, 301, 130, 201, 100, 4, 2, 3, 1000, 'INV-', '-A', 100);"
			+ " UPDATE JP_BulkCreateInvoice SET Name = 'Test'" + set);
	}

	private static ProcessInfo runOK(ProcessInfoParameter... parameter) {
		// With no parameters the record ID 1 is passed; with parameters it is 0, so the process
		// must find the record through the JP_BulkCreateInvoice_ID parameter.
		ProcessInfo pi = run(new BulkCreateInvoiceProcess(), parameter.length == 0 ? 1 : 0, parameter);
		assertTrue(pi.getSummary().startsWith("OK:"), pi.getSummary());
		return pi;
	}

	private static List<Object> invoices() {
		return column("SELECT i.DocumentNo || ' ' || i.C_BPartner_ID || ' ' || to_char(i.DateInvoiced, 'MM-DD') || ' ' || i.PaymentRule || ' ' || i.DocStatus || i.Processed"
			+ " || (SELECT string_agg(' ' || l.Line || ':' || l.M_Product_ID || ':' || l.C_Tax_ID, '' ORDER BY l.Line) FROM C_InvoiceLine l WHERE l.C_Invoice_ID = i.C_Invoice_ID)"
			+ " FROM C_Invoice i ORDER BY i.C_Invoice_ID");
	}

	private static List<Object> lineIDsAndSequence() {
		// The tests expect the sequence's CurrentNext as the last element, after all line IDs.
		return column("SELECT C_InvoiceLine_ID FROM C_InvoiceLine UNION ALL SELECT CurrentNext FROM AD_Sequence WHERE Name = 'C_InvoiceLine'");
	}

	@Test
	void salesRunFromTheRecordThenWithTheParameterWhenEveryNumberIsTaken() {
		record("");
		runOK();
		// Partners alternate between 111 and 113, and each product keeps its own tax, such as 123
		// always with 202.
		List<Object> expected = List.of("INV-1000-A 111 01-02 B COY 10:121:201 20:123:202", "INV-1001-A 113 01-03 P COY 10:124:201 20:121:201",
			"INV-1002-A 111 01-01 B COY 10:123:202 20:124:201", "INV-1003-A 113 01-02 P COY 10:121:201 20:123:202");
		assertEquals(expected, invoices());
		// The second run names the record by parameter. It must still report OK and leave the list
		// unchanged, so no invoice is added for numbers already used.
		runOK(new ProcessInfoParameter("JP_BulkCreateInvoice_ID", 1));
		assertEquals(expected, invoices());
	}

	@Test
	void purchaseRunWithSQLLinesTakesTheReservedIDsAndMovesTheSequence() {
		// With type 402 and DocAction 'PR', the invoices take numbers from AP-5000, partners 114
		// and 115, and stay IP with Processed N.
		record(", C_DocType_ID = 402, DocAction = 'PR', IsSQLCreateLineJP = 'Y'");
		runOK();
		assertEquals(List.of("AP-5000 114 01-02 S IPN 10:121:201 20:123:202", "AP-5001 115 01-03 T IPN 10:124:201 20:121:201",
			"AP-5002 114 01-01 S IPN 10:123:202 20:124:201", "AP-5003 115 01-02 T IPN 10:121:201 20:123:202"), invoices());
		// The eight lines take IDs 1000000 to 1000007, and CurrentNext ends at 1000008, one past
		// the last ID used.
		assertEquals(List.of(1000000, 1000001, 1000002, 1000003, 1000004, 1000005, 1000006, 1000007, 1000008), lineIDsAndSequence());
		// All 8 lines must carry the standard price of version 131 in all four price columns, with
		// a net amount of that price times quantity 3.
		assertEquals(List.of(8L), column("SELECT count(*) FROM C_InvoiceLine l JOIN M_ProductPrice pp ON pp.M_Product_ID = l.M_Product_ID AND M_PriceList_Version_ID = 131"
			+ " WHERE pp.PriceStd = ALL (ARRAY[PriceEntered, l.PriceList, PriceActual, l.PriceLimit]) AND LineNetAmt = pp.PriceStd * 3"));
	}

	@Test
	void sqlLinesTakeTheNativeSequenceWhenTheSystemSaysSoAndTodayWithoutAPeriod() {
		// With SYSTEM_NATIVE_SEQUENCE on, the lines take IDs 2000001 to 2000008 while the table
		// sequence stays at 1000000.
		sql("UPDATE AD_SysConfig SET Value = 'Y' WHERE Name = 'SYSTEM_NATIVE_SEQUENCE'");
		record(", C_DocType_ID = 402, IsSQLCreateLineJP = 'Y', C_Period_ID = NULL");
		runOK();
		// Without a period, all four invoices are dated today.
		assertEquals(List.of(4L), column("SELECT count(*) FROM C_Invoice WHERE DateInvoiced::date = current_date"));
		assertEquals(List.of(2000001, 2000002, 2000003, 2000004, 2000005, 2000006, 2000007, 2000008, 1000000), lineIDsAndSequence());
	}

	@Test
	void sqlLinesMoveTheSequenceWhenALineFindsNoTaxAfterACommit() {
		sql("UPDATE M_Product SET C_TaxCategory_ID = 30 WHERE M_Product_ID = 124");
		record(", IsSQLCreateLineJP = 'Y'");
		assertTrue(run(new BulkCreateInvoiceProcess(), 1).isError());
		assertEquals(List.of(1000000, 1000001, 1000003), lineIDsAndSequence());
	}

	@Test
	void failsWhenNoProductWithoutAnAttributeSetOrNoPartnerWithALocationIsLeft() {
		// Giving every product an attribute set must fail the run, and so must deleting every
		// partner location.
		sql("UPDATE M_Product SET M_AttributeSet_ID = 5");
		record("");
		assertTrue(run(new BulkCreateInvoiceProcess(), 1).isError());
		sql("DELETE FROM C_BPartner_Location");
		assertTrue(run(new BulkCreateInvoiceProcess(), 1).isError());
	}

	private static List<String> runWithOptions(String set, boolean success) {
		// Turns on foreign key switching, index dropping and CLIENT_ACCOUNTING 'I', then runs the
		// process. It checks the result against success, checks that the index definitions of the
		// three invoice tables are unchanged and that the expected log lines appear, and returns
		// the logs for further checks.
		List<Object> indexes = column(INDEXES);
		record(", IsFKInvalidJP = 'Y', IsDropIndexJP = 'Y', JP_CLIENT_ACCOUNTING = 'I'" + set);
		ProcessInfo pi = run(new BulkCreateInvoiceProcess(), 1);
		assertEquals(success, !pi.isError(), pi.getSummary());
		assertEquals(indexes, column(INDEXES));
		// A count of zero means every constraint trigger is back in state 'O'.
		assertEquals(List.of(0L), column("SELECT count(*) FROM pg_trigger WHERE tgconstraint <> 0 AND tgenabled <> 'O'"));
		assertTrue(pi.getLogs().containsAll(List.of("Invalid to Foreign key Constraint", "SET CLIENT_ACCOUNTING = I",
			"Drop Index C_Invoice : 2", "Drop Index C_InvoiceLine : 1", "Drop Index C_InvoiceTax : 1")), pi.getLogs().toString());
		return pi.getLogs();
	}

	@Test
	void optionsSetTheClientRowOfClientAccountingAndRestoreAll() {
		sql("INSERT INTO AD_SysConfig (AD_SysConfig_ID, AD_Client_ID, Name, Value) VALUES (3, 11, 'CLIENT_ACCOUNTING', 'D')");
		assertTrue(runWithOptions("", true).contains("SET CLIENT_ACCOUNTING = D"));
		assertEquals(List.of("Q", "D"), column("SELECT Value FROM AD_SysConfig WHERE Name = 'CLIENT_ACCOUNTING' ORDER BY AD_Client_ID"));
		assertEquals(4, invoices().size());
	}

	@Test
	void optionsSetTheSystemRowAndRestoreAllWhenTheCreationFails() {
		// C_BP_Group_ID 999 must fail the run. With no client row the system row is the one
		// changed, and it must be restored to Q even so.
		assertTrue(runWithOptions(", C_BP_Group_ID = 999", false).contains("SET CLIENT_ACCOUNTING = Q"));
		assertEquals(List.of("Q"), column("SELECT Value FROM AD_SysConfig WHERE Name = 'CLIENT_ACCOUNTING'"));
	}
}
