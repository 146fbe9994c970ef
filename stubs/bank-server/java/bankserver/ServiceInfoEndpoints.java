// Stand-in for the bank's server (stubs/bank-server): the information page shown before a payment
// (a wallet's or a card issuer's terms and limits).
package bankserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** /api/service/info?associatedId=&infoOf= → {"html"}. */
final class ServiceInfoEndpoints {

    private final Bank bank;

    ServiceInfoEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/service/info", this::info);
    }

    private Object info(HttpCall call) {
        bank.signedIn(call);
        String associatedId = call.requiredQuery("associatedId");
        String infoOf = call.requiredQuery("infoOf");
        for (Seed.ServiceInfo info : bank.seed.serviceInfo) {
            if (info.infoOf.equalsIgnoreCase(infoOf) && info.associatedId.equals(associatedId)) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("html", info.html);
                return reply;
            }
        }
        throw ApiError.message(404, "No information for " + infoOf + " " + associatedId);
    }
}
