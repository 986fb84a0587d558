package evvador.test.tools.util;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.compiere.util.DB;

public class EvvaDorTestToolsUtil {

	/**
	 * Sets pg_trigger.tgenabled of every foreign key trigger: "D" switches the foreign keys off, "O" on.
	 * Other sessions see it once the transaction commits.
	 */
	public static int executeUpdateConstraint(String tgenabled, String trxName) throws SQLException
	{
		final String sql = "UPDATE pg_trigger SET tgenabled = ?::\"char\" WHERE tgconstraint IN (SELECT oid FROM pg_constraint WHERE contype = 'f')";
		PreparedStatement pstmt = null;
		try
		{
			pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setString(1, tgenabled);
			return pstmt.executeUpdate();
		}
		finally
		{
			DB.close(null, pstmt);
		}
	}
}
