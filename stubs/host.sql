-- Stand-in for the host's database (not the host): only the tables and columns that the plug-in touches, and a small demo client 11.
CREATE FUNCTION generate_uuid() RETURNS text AS 'SELECT gen_random_uuid()::text' LANGUAGE sql;
CREATE TABLE AD_Sequence (AD_Sequence_ID int PRIMARY KEY, Name text, IsTableID char, CurrentNext int, IncrementNo int DEFAULT 1, Prefix text);
CREATE TABLE AD_SysConfig (AD_SysConfig_ID int PRIMARY KEY, Name text, Value text);
CREATE TABLE AD_ClientInfo (AD_ClientInfo_ID int PRIMARY KEY, C_AcctSchema1_ID int);
CREATE TABLE C_AcctSchema (C_AcctSchema_ID int PRIMARY KEY, M_CostType_ID int);
CREATE TABLE M_CostElement (M_CostElement_ID int PRIMARY KEY, CostingMethod char, CostElementType char);
CREATE TABLE C_Period (C_Period_ID int PRIMARY KEY, StartDate timestamp, EndDate timestamp);
CREATE TABLE C_DocType (C_DocType_ID int PRIMARY KEY, IsSOTrx char, IsDocNoControlled char, DocNoSequence_ID int);
CREATE TABLE C_BPartner (C_BPartner_ID int PRIMARY KEY, C_BP_Group_ID int, IsCustomer char, IsVendor char, PaymentRule char, PaymentRulePO char);
CREATE TABLE C_BPartner_Location (C_BPartner_Location_ID int PRIMARY KEY, C_BPartner_ID int REFERENCES C_BPartner);
CREATE TABLE C_Tax (C_Tax_ID int PRIMARY KEY, C_TaxCategory_ID int, ValidFrom timestamp);
CREATE TABLE M_Product (M_Product_ID int PRIMARY KEY, Value text, Name text, Description text, C_UOM_ID int, C_TaxCategory_ID int, M_AttributeSet_ID int);
CREATE TABLE M_Cost (M_Cost_ID int PRIMARY KEY, M_Product_ID int, M_CostType_ID int, C_AcctSchema_ID int, M_CostElement_ID int,
	M_AttributeSetInstance_ID int, CurrentCostPrice numeric NOT NULL);
CREATE TABLE M_PriceList (M_PriceList_ID int PRIMARY KEY, IsTaxIncluded char);
CREATE TABLE M_PriceList_Version (M_PriceList_Version_ID int PRIMARY KEY, M_PriceList_ID int, ValidFrom timestamp);
CREATE TABLE M_ProductPrice (M_ProductPrice_ID int PRIMARY KEY, M_PriceList_Version_ID int, M_Product_ID int, PriceList numeric, PriceStd numeric, PriceLimit numeric);
CREATE TABLE C_Invoice (C_Invoice_ID int PRIMARY KEY, DocumentNo text NOT NULL, C_DocType_ID int, C_DocTypeTarget_ID int, IsSOTrx char, DocStatus char(2) DEFAULT 'DR',
	DocAction char(2), Processed char DEFAULT 'N', DateInvoiced timestamp, DateAcct timestamp, C_BPartner_ID int,
	C_BPartner_Location_ID int, M_PriceList_ID int, IsTaxIncluded char, SalesRep_ID int, PaymentRule char DEFAULT 'P');
CREATE TABLE C_InvoiceLine (C_InvoiceLine_ID int PRIMARY KEY, C_Invoice_ID int REFERENCES C_Invoice, Line int, M_Product_ID int, C_UOM_ID int,
	QtyEntered numeric, QtyInvoiced numeric, PriceEntered numeric, PriceList numeric, PriceActual numeric, PriceLimit numeric, LineNetAmt numeric, C_Tax_ID int REFERENCES C_Tax);
CREATE TABLE C_InvoiceTax (C_Tax_ID int REFERENCES C_Tax, C_Invoice_ID int REFERENCES C_Invoice, TaxAmt numeric, PRIMARY KEY (C_Tax_ID, C_Invoice_ID));
-- Each table's standard columns (AD_Client_ID first after its own), native sequence TableName_SQ and AD_Sequence row.
DO $$ DECLARE t text; BEGIN
	FOREACH t IN ARRAY ARRAY['AD_Sequence', 'AD_SysConfig', 'AD_ClientInfo', 'C_AcctSchema', 'M_CostElement', 'C_Period', 'C_DocType', 'C_BPartner', 'C_BPartner_Location',
			'C_Tax', 'M_Product', 'M_Cost', 'M_PriceList', 'M_PriceList_Version', 'M_ProductPrice', 'C_Invoice', 'C_InvoiceLine', 'C_InvoiceTax'] LOOP
		EXECUTE format('ALTER TABLE %I ADD AD_Client_ID int DEFAULT 0, ADD %I text DEFAULT generate_uuid(), ADD AD_Org_ID int DEFAULT 0, ADD IsActive char DEFAULT ''Y'','
			' ADD Created timestamp DEFAULT now(), ADD CreatedBy int DEFAULT 0, ADD Updated timestamp DEFAULT now(), ADD UpdatedBy int DEFAULT 0', lower(t), lower(t) || '_uu');
		EXECUTE format('CREATE SEQUENCE %I START 2000000', lower(t) || '_sq');
		INSERT INTO AD_Sequence (AD_Sequence_ID, Name, IsTableID, CurrentNext) VALUES (nextval('ad_sequence_sq'), t, 'Y', 1000000);
	END LOOP;
END $$;
CREATE UNIQUE INDEX c_invoice_documentno ON C_Invoice (AD_Client_ID, C_DocType_ID, DocumentNo);
CREATE INDEX c_invoice_bpartner ON C_Invoice (C_BPartner_ID);
CREATE INDEX c_invoiceline_invoice ON C_InvoiceLine (C_Invoice_ID);
CREATE INDEX c_invoiceline_product ON C_InvoiceLine (M_Product_ID);
CREATE INDEX c_invoicetax_invoice ON C_InvoiceTax (C_Invoice_ID);

-- Demo client 11: group 103, price list 130, period 301, sales type 401, purchase type 402 (numbered), tax 201 (category 10).
INSERT INTO AD_Sequence VALUES (900, 'DocumentNo AP Invoice', 'N', 5000, 1, 'AP-');
INSERT INTO AD_SysConfig VALUES (1, 'CLIENT_ACCOUNTING', 'Q'), (2, 'SYSTEM_NATIVE_SEQUENCE', 'N');
INSERT INTO AD_ClientInfo VALUES (11, 101, 11);
INSERT INTO C_AcctSchema VALUES (101, 100, 11);
INSERT INTO M_CostElement VALUES (102, 'S', 'M', 11);
INSERT INTO C_Period VALUES (301, '2026-01-01', '2026-01-03', 11);
INSERT INTO C_DocType VALUES (401, 'Y', 'N', NULL, 11), (402, 'N', 'Y', 900, 11);
-- Partners: 111, 113 customers; 114, 115 vendors; 112 both, without a location; 116 of another group.
INSERT INTO C_BPartner VALUES
	(111, 103, 'Y', 'N', 'B', NULL, 11), (112, 103, 'Y', 'Y', 'B', 'S', 11), (113, 103, 'Y', 'N', NULL, NULL, 11),
	(114, 103, 'N', 'Y', 'P', 'S', 11), (115, 103, 'N', 'Y', NULL, 'T', 11), (116, 104, 'Y', 'Y', 'B', 'S', 11);
INSERT INTO C_BPartner_Location VALUES (1111, 111, 11), (1131, 113, 11), (1141, 114, 11), (1151, 115, 11), (1161, 116, 11);
INSERT INTO C_Tax VALUES (201, 10, '2000-01-01', 11), (202, 20, '2000-01-01', 11);
-- Products: 122 with an attribute set, 123 of tax category 20, 125 without prices; 121 has a standard cost.
INSERT INTO M_Product VALUES
	(121, 'P1', 'P1', NULL, 100, 10, NULL, 11), (122, 'P2', 'P2', NULL, 100, 10, 5, 11), (123, 'P3', 'P3', NULL, 100, 20, NULL, 11),
	(124, 'P4', 'P4', NULL, 100, 10, NULL, 11), (125, 'P5', 'P5', NULL, 100, 10, NULL, 11);
INSERT INTO M_Cost VALUES (501, 121, 100, 101, 102, 0, 7.5, 11);
INSERT INTO M_PriceList VALUES (130, 'N', 11);
INSERT INTO M_PriceList_Version VALUES (131, 130, '2025-01-01', 11), (132, 130, '2027-01-01', 11);
INSERT INTO M_ProductPrice VALUES
	(601, 131, 121, 12, 10, 8, 11), (602, 131, 122, 22, 20, 18, 11), (603, 131, 123, 33, 30, 27, 11),
	(604, 131, 124, 44, 40, 36, 11), (605, 132, 121, 15, 13, 11, 11);
