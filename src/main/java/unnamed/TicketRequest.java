package unnamed;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Asks the wallet for the customer's activity (transfers, payments, coupons, cashbacks) between
 * two dates, at most the given number of entries, resuming from a pagination cursor when given.
 */
public class TicketRequest extends MessageBuilder implements SessionHolder {
    public static final String SERVICE_NAME = "massiveSelectWalletActivityByCustomer";
    public static final String VERSION = "1.0";

    public final String userId;
    public String accessToken;
    public final Date dateFrom;
    public final Date dateTo;
    public final Integer quantity;
    public final PaginationBody paginationBody;

    public TicketRequest(String userId, String accessToken, Date dateFrom, Date dateTo, Integer quantity,
                         PaginationBody paginationBody) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.quantity = quantity;
        this.paginationBody = paginationBody;
    }

    @Override
    public void setSession(AuthToken session) {
        // A null session keeps the current token. A non-null session must be an AccessToken, or
        // the cast throws ClassCastException.
        if (session != null) this.accessToken = ((AccessToken) session).accessToken;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Read when buildJson runs, so a token set by setSession in between is sent.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.accessToken", TicketRequest.this.accessToken);
                putValue("systemUser.userId", TicketRequest.this.userId);
                putValue("generic.dateFrom", DateFormatter.formatServiceDate(TicketRequest.this.dateFrom));
                putValue("generic.dateTo", DateFormatter.formatServiceDate(TicketRequest.this.dateTo));
                putValue("generic.quantity", TicketRequest.this.quantity);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Without a cursor the first page is asked for.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("paginationInfo", TicketRequest.this.paginationBody);
                mergeFrom("executingOperatorId", new ExecutingOperatorBody(TicketRequest.this.userId));
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
