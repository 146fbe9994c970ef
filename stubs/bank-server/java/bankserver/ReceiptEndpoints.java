// Stand-in for the bank's server (stubs/bank-server): the receipt of a recorded transaction, a
// small PDF the server writes from the ledger. The app asks where it is, then downloads it.
package bankserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** api/gettransactionreceiptpdf and the PDF files at mbank/receipt/{id}.pdf. */
final class ReceiptEndpoints {

    private static final String FILES = "/mbank/receipt/";

    private final Bank bank;

    ReceiptEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/gettransactionreceiptpdf", this::receipt);
        routes.add("GET", FILES, this::pdf);
    }

    /** Where the receipt of one of the customer's own transactions is: detail.URL, relative to the base URL. */
    private Object receipt(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Bank.Transaction transaction = transaction(call.requiredQuery("transactionId"));
        if (transaction == null || !transaction.mobile.equals(customer.mobile)) {
            throw ApiError.message(404, "No transaction " + call.query("transactionId") + " of yours to give a receipt for");
        }
        Map<String, Object> reply = Envelope.ok("Receipt of transaction " + transaction.id);
        reply.put("detail", Map.of("URL", FILES.substring(1) + transaction.id + ".pdf"));
        return reply;
    }

    /** The PDF (fetched by the platform's downloader, which sends no Authorization). */
    private Object pdf(HttpCall call) {
        String name = call.path.substring(FILES.length());
        Bank.Transaction t = name.endsWith(".pdf") ? transaction(name.substring(0, name.length() - 4)) : null;
        if (t == null) {
            throw ApiError.message(404, "No receipt " + name);
        }
        return pdf(List.of(bank.seed.bankName + " - Transaction receipt",
                "Transaction id: " + t.id,
                "Date: " + t.dateText(),
                "Account: " + t.accountNumber,
                "Service: " + t.service,
                "To: " + t.serviceTo,
                "Amount: NPR " + t.amount.toPlainString(),
                "Charge: NPR " + t.charge.toPlainString(),
                "Status: SUCCESS"));
    }

    private Bank.Transaction transaction(String id) {
        try {
            return bank.transaction(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A one-page PDF with one line of text per entry. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
