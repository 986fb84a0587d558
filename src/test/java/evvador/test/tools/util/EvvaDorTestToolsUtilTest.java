package evvador.test.tools.util;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.adempiere.exceptions.DBException;
import org.compiere.util.DB;
import org.junit.jupiter.api.Test;

import evvador.test.tools.ProcessTestCase;

class EvvaDorTestToolsUtilTest extends ProcessTestCase {

	private static final String BROKEN_KEY = "INSERT INTO C_BPartner_Location (C_BPartner_Location_ID, C_BPartner_ID) VALUES (9999, 999)";

	@Test
	void switchesTheForeignKeysOffAndOnForNewConnections() throws Exception {
		EvvaDorTestToolsUtil.executeUpdateConstraint("D", TRX);
		DB.commit(TRX);
		DB.executeUpdate(BROKEN_KEY, "foreign keys off");
		DB.rollback("foreign keys off");
		EvvaDorTestToolsUtil.executeUpdateConstraint("O", TRX);
		DB.commit(TRX);
		assertThrows(DBException.class, () -> DB.executeUpdate(BROKEN_KEY, "foreign keys on"));
		DB.rollback("foreign keys on");
	}
}
