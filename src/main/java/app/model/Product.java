package app.model;

import com.google.gson.annotations.SerializedName;

import payment.ProductType;

/**
 * One VIP offer of the pay configuration (UserVip.getPayConfList): how it is sold (type), its Play
 * sku, the payment methods it allows ("normal", "" or a comma list), the sort priority and the
 * texts shown. Title and price are replaced by the store's own when a pay channel knows the sku.
 */
public final class Product {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private String price;

    @SerializedName("type")
    private ProductType type;

    @SerializedName("sku")
    private String sku;

    @SerializedName("paymentMethods")
    private String paymentMethods;

    @SerializedName("priority")
    private int priority;

    /** The id sent when this product is bought. */
    @SerializedName("videoSign")
    private String videoSign;

    @SerializedName("isDefault")
    private boolean isDefault;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final ProductType getType() {
        return this.type;
    }

    /** Same as getType(). */
    public final ProductType getProductType() {
        return this.type;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getPaymentMethods() {
        return this.paymentMethods;
    }

    /** Same as getPaymentMethods(). */
    public final String getChannels() {
        return this.paymentMethods;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getVideoSign() {
        return this.videoSign;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }
}
