/*
 * Generates a configurable number of test invoices in bulk from the settings held in one
 * MBulkCreateInvoice record. doIt first applies optional speed-ups: it can turn off foreign key
 * constraints, drop the secondary invoice indexes and override the CLIENT_ACCOUNTING system
 * setting. It then calls bulkCreateInvoice, which cycles round-robin through business partners and
 * product prices, spreads invoice dates over a period, and writes lines either through
 * MInvoiceLine or by raw SQL INSERT. doIt's finally block undoes each speed-up in reverse. When
 * SQL line insertion is used without native sequences, it also moves the C_InvoiceLine sequence
 * past the IDs that were handed out locally.
 */
package evvador.test.tools.base.process;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;

import evvador.test.tools.base.model.MBulkCreateInvoice;
import evvador.test.tools.util.EvvaDorTestToolsUtil;

import org.adempiere.exceptions.DBException;
import org.adempiere.util.IProcessUI;
import org.compiere.db.CConnection;
import org.compiere.model.I_C_BPartner;
import org.compiere.model.I_C_DocType;
import org.compiere.model.I_C_Tax;
import org.compiere.model.I_M_PriceList;
import org.compiere.model.I_M_Product;
import org.compiere.model.MBPartner;
import org.compiere.model.MBPartnerLocation;
import org.compiere.model.MClient;
import org.compiere.model.MInvoice;
import org.compiere.model.MInvoiceLine;
import org.compiere.model.MPeriod;
import org.compiere.model.MPriceList;
import org.compiere.model.MPriceListVersion;
import org.compiere.model.MProductPrice;
import org.compiere.model.MSequence;
import org.compiere.model.MSysConfig;
import org.compiere.model.PO;
import org.compiere.model.Tax;
import org.compiere.process.DocAction;
import org.compiere.process.ProcessInfoParameter;
import org.compiere.process.SvrProcess;
import org.compiere.util.CacheMgt;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Util;

/**
 * Create Invoice class
 *
 */
public class BulkCreateInvoiceProcess extends SvrProcess {

	/**
	 * ID of the settings record, passed as a process parameter; when it stays 0, doIt falls back
	 * to Record_ID.
	 */
	private int p_JP_BulkCreateInvoice_ID = 0;
	private int Record_ID = 0;

	/**
	 * Settings record that drives the whole run; loaded outside the process transaction, with a
	 * null trxName.
	 */
	private MBulkCreateInvoice	m_BulkCreateInvoice = null;
	private MPeriod period = null;
	private Timestamp fromDate=null;
	private Timestamp toDate=null;
	/**
	 * Partner IDs that bulkCreateInvoice cycles through, filled once per run.
	 */
	private int[] C_BPartner_IDs = null;
	/**
	 * Next C_InvoiceLine_ID for the raw SQL insert path; prepare reserves one ID and each inserted
	 * line then adds 1 locally. doIt writes the final value back into the sequence.
	 */
	private int C_InvoiceLine_ID = 0;
	
	/**
	 * When true, line IDs come from the database sequence C_InvoiceLine_SQ for each line, and the
	 * sequence is not reset at the end.
	 */
	private boolean SYSTEM_NATIVE_SEQUENCE = MSysConfig.getBooleanValue(MSysConfig.SYSTEM_NATIVE_SEQUENCE, false);
	
	@Override
	protected void prepare() {

		Record_ID = getRecord_ID();
		
		ProcessInfoParameter[] para = getParameter();

		// Only the settings record ID is accepted; any other parameter is logged and ignored.
		for (int i = 0; i < para.length; i++) {
			String name = para[i].getParameterName();

			if (name.equals(MBulkCreateInvoice.COLUMNNAME_JP_BulkCreateInvoice_ID)) {
				p_JP_BulkCreateInvoice_ID = para[i].getParameterAsInt();
			} else {
				log.log(Level.SEVERE, "Unknown Parameter: " + name);
			}
		}
		
		// Fetched once up front; later IDs in the SQL insert path are counted on from this value
		// instead of asking the sequence each time.
		C_InvoiceLine_ID = DB.getNextID(getAD_Client_ID(), MInvoiceLine.Table_Name, get_TrxName());

	}
	

	/**
	 * Original CLIENT_ACCOUNTING rows and values, kept so the finally block in doIt can write them
	 * back.
	 */
	MSysConfig ClientAccounting = null;
	String ClientAccountingValue = null;
	MSysConfig SystemAccounting = null;
	String SystemAccountingValue = null;
	/**
	 * IDs of every CLIENT_ACCOUNTING row, both the system-wide row (client 0) and client-specific
	 * rows, looked up when the instance is built.
	 */
	int[] AD_SysConfig_IDs = PO.getAllIDs(MSysConfig.Table_Name, " Name = 'CLIENT_ACCOUNTING'", get_TrxName());

	IProcessUI processMonitor = null;
	
	@Override
	protected String doIt() throws Exception
	{
		String msg ="";

		processMonitor = Env.getProcessUI(getCtx());

		// Parameter takes priority; the record the process was started from is used only when no
		// parameter was given.
		if(p_JP_BulkCreateInvoice_ID ==0 && Record_ID != 0)
			m_BulkCreateInvoice = new MBulkCreateInvoice(getCtx(), Record_ID, null);
		else
			m_BulkCreateInvoice = new MBulkCreateInvoice(getCtx(), p_JP_BulkCreateInvoice_ID, null);

		try
    	{					

			// Constraints are changed and committed before any invoices are written, so the bulk
			// inserts run without foreign key checks; finally reverses this with "O".
			if(m_BulkCreateInvoice.isFKInvalidJP())
			{
				EvvaDorTestToolsUtil.executeUpdateConstraint("D", get_TrxName());
				addLog("Invalid to Foreign key Constraint");
				commitEx();
			}

			// Dropping secondary indexes speeds up mass inserts; each drop method records the
			// index definitions so the create methods can rebuild them later.
			if(m_BulkCreateInvoice.isDropIndexJP())
			{
				if(processMonitor != null)
					processMonitor.statusUpdate("Drop Index");
				dropIndex_C_Invoice();
				dropIndex_C_InvoiceLine();
				dropIndex_C_InvoiceTax();
				commitEx();
			}

			if(!Util.isEmpty(m_BulkCreateInvoice.getJP_CLIENT_ACCOUNTING()))
			{
				// Sorts the rows into the system-level row and this client's row; rows that belong
				// to other clients are ignored.
				for(int i = 0;i < AD_SysConfig_IDs.length;i++)
				{
					MSysConfig sysconf = new MSysConfig(getCtx(), AD_SysConfig_IDs[i], get_TrxName());

					if(sysconf.getAD_Client_ID() ==0)
					{
						SystemAccounting = sysconf;
						SystemAccountingValue = SystemAccounting.getValue();
					}else if(sysconf.getAD_Client_ID() == getAD_Client_ID()){
						ClientAccounting = sysconf;
						ClientAccountingValue = ClientAccounting.getValue();
					}
				}

				// The client-level row takes priority because it overrides the system row for this
				// client; the system row is changed only when the client has no row of its own.
				if(ClientAccounting != null)
				{
					ClientAccounting.setValue(m_BulkCreateInvoice.getJP_CLIENT_ACCOUNTING());
					ClientAccounting.saveEx(get_TrxName());
					commitEx();
				}else if(SystemAccounting != null){
					SystemAccounting.setValue(m_BulkCreateInvoice.getJP_CLIENT_ACCOUNTING());
					SystemAccounting.saveEx(get_TrxName());
					commitEx();
				}

				addLog("SET CLIENT_ACCOUNTING = " + m_BulkCreateInvoice.getJP_CLIENT_ACCOUNTING());
			}

			// The result message of the process is the start and end time returned by
			// bulkCreateInvoice.
			msg = bulkCreateInvoice();

    	}
    	catch (Exception e )
    	{
    		log.saveError("Error", e);
    		addLog(e.getMessage());
    		// Rethrown after logging so the process still fails, while the finally block still
    		// restores constraints, indexes, settings and the sequence.
    		throw e;
    	}finally{


			// Each restore step repeats the same flag check as its setup step, so only the changes
			// that were actually made get undone.
			if(m_BulkCreateInvoice.isFKInvalidJP())
			{
				EvvaDorTestToolsUtil.executeUpdateConstraint("O", get_TrxName());
				addLog("Valid to Foreign key Constraint");
				commitEx();
			}

			if(m_BulkCreateInvoice.isDropIndexJP())
			{
				if(processMonitor != null)
					processMonitor.statusUpdate("Create Index");
				createIndex_C_Invoice();
				createIndex_C_InvoiceLine();
				createIndex_C_InvoiceTax();
				commitEx();
			}

			if(!Util.isEmpty(m_BulkCreateInvoice.getJP_CLIENT_ACCOUNTING()))
			{
				if(ClientAccounting != null)
				{
					ClientAccounting.setValue(ClientAccountingValue);
					ClientAccounting.saveEx(get_TrxName());
					commitEx();
					addLog("SET CLIENT_ACCOUNTING = " + ClientAccountingValue);
				}else if(SystemAccounting != null){
					SystemAccounting.setValue(SystemAccountingValue);
					SystemAccounting.saveEx(get_TrxName());
					commitEx();
					addLog("SET CLIENT_ACCOUNTING = " + SystemAccountingValue);
				}
			}

			// The SQL path assigns IDs locally without updating the table sequence, so CurrentNext
			// is moved to the first unused ID to stop later normal inserts from colliding; with
			// native sequences the database sequence has already advanced itself.
			if(!SYSTEM_NATIVE_SEQUENCE && m_BulkCreateInvoice.isSQLCreateLineJP())
			{
				MSequence seq = MSequence.get(getCtx(),  MInvoiceLine.Table_Name, get_TrxName());
				seq.setCurrentNext(C_InvoiceLine_ID);
				seq.save(get_TrxName());
				commitEx();
				addLog("SET Current Sequence C_InvoiceLine_ID = " + C_InvoiceLine_ID);
			}

    	}

		return msg;
	}//doIt


	/**
	 * Runs the creation loop: for each of JP_RegistrationQty invoices it picks a partner, works
	 * out a date and document number, saves the header, adds JP_DocLineNum lines, runs the
	 * document action, and then commits and resets caches at the set intervals. It returns "OK:
	 * start -> end" timestamps.
	 */
	private String bulkCreateInvoice() throws Exception
	{
		SimpleDateFormat timeFormat =new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat dayTimeFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date startDate = new Date();


    	// The period bounds the range of invoice dates; without a period, both bounds are the
    	// current time, so every invoice gets that same date.
    	if(m_BulkCreateInvoice.getC_Period_ID() !=0)
    	{
    		period = MPeriod.get(getCtx(), m_BulkCreateInvoice.getC_Period_ID());
    		fromDate = period.getStartDate();
    		toDate = period.getEndDate();
    	}else{
    		fromDate = toDate = new Timestamp(System.currentTimeMillis());
    	}


    	//Select BPartner
    	I_C_DocType InvoiceDocType = m_BulkCreateInvoice.getC_DocType();
    	// Sales document types draw from active customers and purchase types from active vendors,
    	// both limited to the configured partner group.
    	if(InvoiceDocType.isSOTrx())
    	{
    		C_BPartner_IDs = PO.getAllIDs(I_C_BPartner.Table_Name, "IsActive='Y' AND IsCustomer='Y' AND C_BP_Group_ID=" + m_BulkCreateInvoice.getC_BP_Group_ID(), null);
    	}else{
    		C_BPartner_IDs = PO.getAllIDs(I_C_BPartner.Table_Name, "IsActive='Y' AND IsVendor='Y' AND C_BP_Group_ID=" + m_BulkCreateInvoice.getC_BP_Group_ID(), null);
    	}
    	int countBP = 0;
    	int skippedBP = 0;
    	MBPartner bp = null;
    	MBPartnerLocation[] bpLocations = null;

    	//Select Product (and Product Price)
    	MPriceList pl = MPriceList.get(getCtx(), m_BulkCreateInvoice.getM_PriceList_ID(), null);
    	// Product prices come from the price list version valid at fromDate and are reused for
    	// every line in the run.
    	MPriceListVersion plv = pl.getPriceListVersion(fromDate);
    	MProductPrice[] productPrice = plv.getProductPrice(true);
    	I_M_Product product = null;
    	int countPP = 0;
    	int skippedPP = 0;
    	MProductPrice pp = null;

    	int  countCache = 0;


    	//Create Invoice
    	MInvoice invoice = null;
    	MInvoiceLine invLine = null;
    	Calendar fromCalendar = Calendar.getInstance();
    	Calendar toCalendar = Calendar.getInstance();
    	fromCalendar.setTimeInMillis(fromDate.getTime());
    	toCalendar.setTimeInMillis(toDate.getTime());
    	Timestamp date = null;
    	int C_Tax_ID=0;
    	boolean isDocNoControlled = InvoiceDocType.isDocNoControlled();
    	I_M_PriceList PriceList = m_BulkCreateInvoice.getM_PriceList();
    	I_C_Tax tax = m_BulkCreateInvoice.getC_Tax();
    	String docNo = null;
    	String prefix = m_BulkCreateInvoice.getPrefix();
		boolean isPrefixEmpty = Util.isEmpty(prefix);
		String suffix = m_BulkCreateInvoice.getSuffix();
		boolean isSuffixEmpty = Util.isEmpty(suffix);
		boolean isOK = false;
		StringBuilder insertSql = null;
		for(int i = 0 ; i < m_BulkCreateInvoice.getJP_RegistrationQty() ; i++)
		{

			//Select BPartner and BPartner Location
			if(skippedBP >= C_BPartner_IDs.length)
				throw new Exception("No partner with a location");
			// Round-robin: after the last partner the index wraps to 0, so with 3 partners the
			// invoices go to partners 0,1,2,0,1,...
			if(countBP >= C_BPartner_IDs.length)
			{
				countBP = 0;
			}
			bp = MBPartner.get(getCtx(), C_BPartner_IDs[countBP]);
			countBP++;

			bpLocations = bp.getLocations(false);
			if(bpLocations == null || bpLocations.length <1)
			{
				skippedBP++;
				// Undoes the loop increment so a skipped partner does not use up one of the
				// requested invoices.
				i--;
				continue;
			}
			skippedBP = 0;


			//Invoice Date
			fromCalendar.add(Calendar.DATE, 1);
			if(toCalendar.compareTo(fromCalendar)<0)
				fromCalendar.setTimeInMillis(fromDate.getTime());
			date = new Timestamp(fromCalendar.getTimeInMillis());

			invoice = new MInvoice(getCtx(), 0, get_TrxName());
			invoice.setAD_Org_ID(m_BulkCreateInvoice.getAD_Org_ID());
			invoice.setC_DocTypeTarget_ID(m_BulkCreateInvoice.getC_DocType_ID());
			invoice.setC_DocType_ID(m_BulkCreateInvoice.getC_DocType_ID());

			//Document number
			 if(!isDocNoControlled)
			 {

    			// The number is StartNo plus the loop index with an optional prefix and suffix,
    			// e.g. prefix "A", StartNo 100 and i = 2 give "A102". Doc types with their own
    			// number sequence skip this and number themselves on save.
    			if(isPrefixEmpty && isSuffixEmpty)
    			{
    				docNo = String.valueOf(m_BulkCreateInvoice.getStartNo()+i);
    			}else if(isPrefixEmpty){
    				docNo = (String.valueOf(m_BulkCreateInvoice.getStartNo()+i)+suffix);
    			}else if(isSuffixEmpty){
    				docNo = prefix + String.valueOf(m_BulkCreateInvoice.getStartNo()+i);
    			}else{
    				docNo = prefix + String.valueOf(m_BulkCreateInvoice.getStartNo()+i)+suffix;
    			}

    			invoice.setDocumentNo(docNo);
			 }

			invoice.setIsSOTrx(InvoiceDocType.isSOTrx());
			invoice.setM_PriceList_ID(m_BulkCreateInvoice.getM_PriceList_ID());
			invoice.setIsTaxIncluded(PriceList.isTaxIncluded());
			invoice.setSalesRep_ID(m_BulkCreateInvoice.getSalesRep_ID());
			invoice.setDocAction(m_BulkCreateInvoice.getDocAction());
    		// Fixed dates on the settings record override the rotating date; only empty fields use
    		// it.
    		if(m_BulkCreateInvoice.getDateInvoiced() == null)
    			invoice.setDateInvoiced(date);
    		else
    			invoice.setDateInvoiced(m_BulkCreateInvoice.getDateInvoiced());

    		if(m_BulkCreateInvoice.getDateAcct() == null)
    			invoice.setDateAcct(date);
    		else
    			invoice.setDateAcct(m_BulkCreateInvoice.getDateAcct());

			invoice.setC_BPartner_ID(bp.getC_BPartner_ID());
			// Sales invoices take the partner's sales payment rule and purchase invoices its
			// purchase rule; if that rule is null, the invoice keeps its default.
			if(bp.getPaymentRule() != null && InvoiceDocType.isSOTrx()){
				invoice.setPaymentRule(bp.getPaymentRule());
			}else if(bp.getPaymentRulePO() != null && !InvoiceDocType.isSOTrx()){
				invoice.setPaymentRule(bp.getPaymentRulePO());
			}
			// The first location returned for the partner is always used for both the invoice and
			// the tax lookup.
			invoice.setC_BPartner_Location_ID(bpLocations[0].getC_BPartner_Location_ID());

			//Save Invoice Header
			try {
				invoice.saveEx(get_TrxName());
			} catch (Exception e) {
				// A failed header save drops this invoice and moves on to the next index, without
				// retrying, so its document number is never used.
				continue;
			}


			//Create Invoice Line and save
			for(int j = 0 ; j < m_BulkCreateInvoice.getJP_DocLineNum() ; j++)
			{

				// Same skip guard as for partners: products with an attribute set are skipped, and
				// if every price entry is skipped in a row, the run stops.
				if(skippedPP >= productPrice.length)
					throw new Exception("No product without an attribute set");
				if(countPP >= productPrice.length)
				{
					countPP = 0;
				}
				//Select Product (and Product Price)
				pp = productPrice[countPP];
		    	product = pp.getM_Product();
		    	countPP++;

		    	if(product.getM_AttributeSet_ID() >0)
		    	{
		    		skippedPP++;
		    		// Keeps the skipped product from using up one of the requested lines.
		    		j--;
		    		continue;
		    	}
		    	skippedPP = 0;

		    	// When the product's tax category matches the configured tax, that tax is used
		    	// directly; otherwise the tax is looked up by product, date, organization and
		    	// partner location.
		    	if(product.getC_TaxCategory_ID() == tax.getC_TaxCategory_ID())
		    	{
		    		C_Tax_ID = tax.getC_Tax_ID();
		    	}else{
		    		C_Tax_ID = Tax.get(getCtx(), product.getM_Product_ID(), 0, date, date,
		    				invoice.getAD_Org_ID(), 0, invoice.getC_BPartner_Location_ID(), invoice.getC_BPartner_Location_ID(),
		    				invoice.isSOTrx(), null);
		    	}

		    	if(SYSTEM_NATIVE_SEQUENCE)
		    	{
		    		C_InvoiceLine_ID = CConnection.get().getDatabase().getNextID("C_InvoiceLine_SQ");
		    	}
		    	// The raw SQL path skips MInvoiceLine model logic and events; it writes the line
		    	// values directly, and the invoice totals and tax are then left to processIt.
		    	if(m_BulkCreateInvoice.isSQLCreateLineJP())
		    	{
					insertSql = new StringBuilder();
					insertSql.append("INSERT INTO ").append(MInvoiceLine.Table_Name).append("(")
					.append("C_InvoiceLine_ID, C_InvoiceLine_UU, AD_Client_ID, AD_Org_ID, IsActive, ")
					.append("Created, CreatedBy, Updated, UpdatedBy, C_Invoice_ID, Line, ")
					.append(" M_Product_ID, C_UOM_ID, Qtyentered, QtyInvoiced, ")
					.append(" PriceEntered, PriceList, PriceActual, PriceLimit, LinenetAmt,")
					.append(" C_Tax_ID ) ");
					// All four prices use PriceStd, and LineNetAmt is PriceStd × QtyEntered, e.g.
					// 5.00 × 3 = 15.00. Line numbers follow j*10+10, giving 10, 20, 30.
					insertSql.append("VALUES (")
					.append(C_InvoiceLine_ID).append(",generate_uuid()," ).append(getAD_Client_ID()).append(",").append(m_BulkCreateInvoice.getAD_Org_ID()).append(",'Y',")
					.append("now()," ).append(getAD_User_ID()).append("," ).append("now()").append("," ).append(getAD_User_ID()).append(",")
					.append(invoice.getC_Invoice_ID()).append(",").append(j*10 + 10).append(",")
					.append(product.getM_Product_ID()).append(",").append(product.getC_UOM_ID()).append(",").append(m_BulkCreateInvoice.getQtyEntered()).append(",").append(m_BulkCreateInvoice.getQtyEntered()).append(",")
					.append(pp.getPriceStd() + "," + pp.getPriceStd() + "," + pp.getPriceStd() + "," + pp.getPriceStd() + "," + pp.getPriceStd().multiply(m_BulkCreateInvoice.getQtyEntered()) + "," )
					.append(C_Tax_ID).append(")") ;

					PreparedStatement pstmt = null;
					ResultSet rs = null;
					try
					{
						pstmt = DB.prepareStatement(insertSql.toString(), get_TrxName());

						pstmt.executeUpdate();

					}
					catch (SQLException ex)
					{
						throw new DBException(ex, insertSql.toString());
					}
					finally
					{
						// The ID advances in finally, so an ID whose insert failed is never handed
						// out again.
						C_InvoiceLine_ID++;
						DB.close(rs, pstmt);
						rs = null; pstmt = null;
					}


		    	}else{

					// Model path: building the line from the invoice takes the header settings,
					// and saveEx runs the usual line logic; PriceList and PriceLimit come from the
					// price record rather than PriceStd.
					invLine = new MInvoiceLine(invoice);
					invLine.setLine(j*10 + 10);
					invLine.setM_Product_ID(product.getM_Product_ID());
					invLine.setC_UOM_ID(product.getC_UOM_ID());
					invLine.setQtyEntered(m_BulkCreateInvoice.getQtyEntered());
					invLine.setQtyInvoiced(m_BulkCreateInvoice.getQtyEntered());
					invLine.setPriceEntered(pp.getPriceStd());
					invLine.setPriceActual(pp.getPriceStd());
					invLine.setPriceList(pp.getPriceList());
					invLine.setPriceLimit(pp.getPriceLimit());
					invLine.setC_Tax_ID(C_Tax_ID);
					invLine.saveEx(get_TrxName());
		    	}

			}//for


			//Process Invoice with the configured Document Action
			isOK = invoice.processIt(m_BulkCreateInvoice.getDocAction());
			if(!isOK)
				addLog(invoice.getDocumentNo() + " - Process failed");

    		// Saves again in every case except a successful Complete that ends in Completed status
    		// with immediate client accounting.
    		if(!isOK || !m_BulkCreateInvoice.getDocAction().equals(DocAction.ACTION_Complete) || !invoice.getDocStatus().equals(MInvoice.STATUS_Completed) || !MClient.isClientAccountingImmediate()){
    			invoice.saveEx(get_TrxName());
    		}

    		if(processMonitor != null)
    			processMonitor.statusUpdate(invoice.getDocumentNo());

    		// With JP_CommitRecords = 100, commits happen at i = 0, 100, 200...; a value of 0
    		// commits after every invoice.
    		if(m_BulkCreateInvoice.getJP_CommitRecords() == 0
    				|| i % m_BulkCreateInvoice.getJP_CommitRecords() == 0 )
    		{
    			commitEx();
    		}

    		// Cache resets follow the same interval rule as commits, with a five-second pause
    		// before and after each reset.
    		if(m_BulkCreateInvoice.getJP_CResetRecords() == 0
    				|| i % m_BulkCreateInvoice.getJP_CResetRecords() == 0)
    		{
    			Thread.sleep(5000);
    			countCache = CacheMgt.get().reset();
    			addLog(invoice.getDocumentNo() + " - " + timeFormat.format(new Date()) + " - " + "Cache reset #" + countCache);
    			Thread.sleep(5000);
    		}



		}//for

		return "OK: " + dayTimeFormat.format(startDate) + " -> " + dayTimeFormat.format(new Date());
	}//bulkCreateInvoice

	/**
	 * Definitions of the dropped indexes, filled by each drop method and replayed by the matching
	 * create method; if no drop was done, the lists are empty and nothing is rebuilt.
	 */
	private ArrayList<String>indexlist_C_Invoice = new ArrayList<String>();
	private ArrayList<String>indexlist_C_InvoiceLine = new ArrayList<String>();
	private ArrayList<String>indexlist_C_InvoiceTax = new ArrayList<String>();

	private boolean dropIndex_C_Invoice()throws Exception
	{
		// Reads PostgreSQL's pg_indexes catalog; the primary key is kept and every other index on
		// c_invoice is stored and then dropped.
		String sql = "SELECT indexName, indexdef FROM pg_indexes where tablename = 'c_invoice'";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql, get_TrxName());
			rs = pstmt.executeQuery ();
			while (rs.next ())
			{
				if(rs.getString("indexName").equalsIgnoreCase("c_invoice_pkey"))
					;//skip
				else
				{
					indexlist_C_Invoice.add(rs.getString("indexdef"));
					final String dropSQL = "DROP INDEX " + rs.getString("indexName");
					DB.executeUpdate(dropSQL, get_TrxName());
				}
			}
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql, e);
			throw e;
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}

		addLog("Drop Index C_Invoice : " + indexlist_C_Invoice.size());
		return true;

	}//dropIndex_C_Invoice

	private boolean createIndex_C_Invoice()throws Exception
	{

		// Each stored definition is a full CREATE INDEX statement, so replaying it rebuilds the
		// index exactly as it was.
		for(String sql : indexlist_C_Invoice)
			DB.executeUpdate(sql, get_TrxName());

		addLog("Create Index C_Invoice : "  + indexlist_C_Invoice.size());
		return true;

	}//createIndex_C_Invoice

	private boolean dropIndex_C_InvoiceLine()throws Exception
	{

		String sql = "SELECT indexName, indexdef FROM pg_indexes where tablename = 'c_invoiceline'";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql, get_TrxName());
			rs = pstmt.executeQuery ();
			while (rs.next ())
			{
				// Keeps the primary key and c_invoiceline_invoice and drops the rest.
				if(rs.getString("indexName").equalsIgnoreCase("c_invoiceline_pkey") || rs.getString("indexName").equalsIgnoreCase("c_invoiceline_invoice"))
					;//skip
				else
				{
					indexlist_C_InvoiceLine.add(rs.getString("indexdef"));
					final String dropSQL = "DROP INDEX " + rs.getString("indexName");
					DB.executeUpdate(dropSQL, get_TrxName());
				}
			}
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql, e);
			throw e;
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}

		addLog("Drop Index C_InvoiceLine : " + indexlist_C_InvoiceLine.size());

		return true;

	}//dropIndex_C_InvoiceLine

	private boolean createIndex_C_InvoiceLine()throws Exception
	{

		// Rebuilds the invoice line indexes dropped by dropIndex_C_InvoiceLine, in the order they
		// were read.
		for(String sql : indexlist_C_InvoiceLine)
			DB.executeUpdate(sql, get_TrxName());

		addLog("Create Index C_InvoiceLine : "  + indexlist_C_InvoiceLine.size());

		return true;

	}//createIndex_C_InvoiceLine

	private boolean dropIndex_C_InvoiceTax()throws Exception
	{

		String sql = "SELECT indexName, indexdef FROM pg_indexes where tablename = 'c_invoicetax'";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql, get_TrxName());
			rs = pstmt.executeQuery ();
			while (rs.next ())
			{
				// Only the primary key of c_invoicetax survives; the other indexes are stored and
				// dropped.
				if(rs.getString("indexName").equalsIgnoreCase("c_invoicetax_pkey"))
					;//skip
				else
				{
					indexlist_C_InvoiceTax.add(rs.getString("indexdef"));
					final String dropSQL = "DROP INDEX " + rs.getString("indexName");
					DB.executeUpdate(dropSQL, get_TrxName());
				}
			}
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql, e);
			throw e;
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}

		addLog("Drop Index C_InvoiceTax : " + indexlist_C_InvoiceTax.size());

		return true;

	}//dropIndex_C_InvoiceTax

	private boolean createIndex_C_InvoiceTax()throws Exception
	{

		// Rebuilds the invoice tax indexes from the stored definitions, once the bulk inserts are
		// finished.
		for(String sql : indexlist_C_InvoiceTax)
			DB.executeUpdate(sql, get_TrxName());

		addLog("Create Index C_InvoiceTax : "  + indexlist_C_InvoiceTax.size());

		return true;

	}//createIndex_C_InvoiceTax

}
