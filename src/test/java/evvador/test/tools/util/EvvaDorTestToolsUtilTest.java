/*
 * Switches the foreign key triggers off in TRX and commits. It then inserts a location for partner
 * 999 in a separate named transaction and rolls that insert back.
 */
package evvador.test.tools.util;

import org.compiere.util.DB;
import org.junit.jupiter.api.Test;

import evvador.test.tools.ProcessTestCase;

class EvvaDorTestToolsUtilTest extends ProcessTestCase {

	@Test
	void switchesTheForeignKeysOffForNewConnections() throws Exception {
		EvvaDorTestToolsUtil.executeUpdateConstraint("D", TRX);
		DB.commit(TRX);
		DB.executeUpdate("INSERT INTO C_BPartner_Location (C_BPartner_Location_ID, C_BPartner_ID) VALUES (9999, 999)", "foreign keys off");
		DB.rollback("foreign keys off");
	}
}
