/*
 * Stands in for the park server's data and rules (behind ParkServer): the user, plates, parks,
 * bag packages, certificates, applications, pay orders, parking records, invoices and published
 * app versions, kept in memory as JSON, starting from the seed.
 */
package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Each endpoint reads its request and the state, changes the state where it stores something,
 * and gives the envelope's data (null for none), or an ApiError with the code and message the
 * envelope carries.
 */
final class ParkState {

    static final String CODE_SUCCESS = "0";
    static final String CODE_BAD_PARAM = "1001";
    static final String CODE_TOKEN_EXPIRED = "209";
    static final String CODE_PLATE_NOT_FOUND = "2001";
    static final String CODE_PLATE_EXISTS = "2002";
    static final String CODE_PLATE_NOT_BAGABLE = "2003";
    static final String CODE_PARK_NOT_FOUND = "3001";
    static final String CODE_PACKAGE_NOT_FOUND = "3002";
    static final String CODE_CERT_NOT_FOUND = "3003";
    static final String CODE_APPLY_NOT_FOUND = "3004";
    static final String CODE_ORDER_NOT_FOUND = "3005";
    static final String CODE_PAY_TYPE = "3006";
    static final String CODE_BALANCE = "3007";
    static final String CODE_RECORD_NOT_FOUND = "4001";
    static final String CODE_EVALUATED = "4002";
    static final String CODE_INVOICE_NOT_FOUND = "5001";
    static final String CODE_EMAIL = "5002";

    static final int ORDER_UNPAID = 0;
    static final int ORDER_PAID = 1;
    static final int ORDER_FAILED = 2;

    static final int PAY_BALANCE = 6;

    static final Pattern PICTURE_PATH = Pattern.compile("special/v2/api/pictures/(\\d+)\\.\\w+");

    private static final Pattern PLATE_NO =
            Pattern.compile("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The app's package dates (its date picker reads and sends this form). */
    private static final DateTimeFormatter PACKAGE_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter SERIAL_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static final String[] COLLECTIONS = {"plates", "parks", "packages", "certs",
            "applications", "orders", "parkRecords", "evaluations", "invoices", "invoiceSends",
            "appVersions"};

    /**
     * An answer with an error code and its message.
     */
    static final class ApiError extends Exception {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final JsonObject db;

    private final String baseUrl;

    private final Map<String, byte[]> pictures = new HashMap<>();

    ParkState(JsonObject seed, String baseUrl) {
        this.db = seed.deepCopy();
        this.baseUrl = baseUrl;
        for (String key : COLLECTIONS) {
            if (!db.has(key)) {
                db.add(key, new JsonArray());
            }
        }
        for (String key : new String[]{"user", "applyTemplates", "plateColorNames", "pages"}) {
            if (!db.has(key)) {
                db.add(key, new JsonObject());
            }
        }
    }

    synchronized JsonElement get(String key) {
        return db.has(key) ? db.get(key).deepCopy() : null;
    }

    // ---------------------------------------------------------------- account

    JsonElement refreshToken(JsonObject body) throws ApiError {
        JsonObject user = db.getAsJsonObject("user");
        String refreshToken = str(body, "refreshToken");
        if (refreshToken.isEmpty() || !refreshToken.equals(str(user, "refreshToken"))) {
            throw new ApiError(CODE_TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        user.addProperty("token", "tk-" + UUID.randomUUID());
        user.addProperty("refreshToken", "rt-" + UUID.randomUUID());
        JsonObject info = new JsonObject();
        info.add("token", user.get("token"));
        info.add("refreshToken", user.get("refreshToken"));
        return info;
    }

    JsonElement balanceInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("balance", integer(db.getAsJsonObject("user"), "balance", 0));
        return info;
    }

    // ---------------------------------------------------------------- plates

    JsonElement plates() {
        JsonArray plates = new JsonArray();
        for (JsonElement plate : array("plates")) {
            plates.add(plateView(plate.getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("plateType", integer(db.getAsJsonObject("user"), "plateType", 0));
        result.add("plates", plates);
        return result;
    }

    JsonElement plate(long plateId) throws ApiError {
        return plateView(userPlate(plateId));
    }

    JsonElement addPlate(JsonObject body) throws ApiError {
        String plateNo = str(body, "plateNo").trim();
        int plateColor = integer(body, "plateColor", 0);
        if (!PLATE_NO.matcher(plateNo).matches()) {
            throw new ApiError(CODE_BAD_PARAM, "车牌号格式不正确");
        }
        for (JsonElement e : array("plates")) {
            JsonObject plate = e.getAsJsonObject();
            if (plateNo.equals(str(plate, "plateNo")) && plateColor == integer(plate, "plateColor", 0)) {
                throw new ApiError(CODE_PLATE_EXISTS, "该车牌已绑定");
            }
        }
        JsonObject plate = new JsonObject();
        plate.addProperty("plateId", nextId(array("plates"), "plateId"));
        plate.addProperty("plateNo", plateNo);
        plate.addProperty("plateColor", plateColor);
        // The first plate becomes the default one.
        plate.addProperty("isDefault", array("plates").size() == 0 ? 1 : 0);
        plate.addProperty("plateState", 1);
        array("plates").add(plate);
        JsonObject result = new JsonObject();
        result.add("plateId", plate.get("plateId"));
        return result;
    }

    JsonElement deletePlate(long plateId) throws ApiError {
        array("plates").remove(userPlate(plateId));
        return null;
    }

    JsonElement setDefaultPlate(JsonObject body) throws ApiError {
        JsonObject chosen = userPlate(longField(body, "plateId"));
        for (JsonElement plate : array("plates")) {
            plate.getAsJsonObject().addProperty("isDefault", plate == chosen ? 1 : 0);
        }
        return null;
    }

    /**
     * The user's plates, each with whether it can take a bag at the park and why not.
     */
    JsonElement bagChoosePlates(long parkId) throws ApiError {
        JsonObject park = park(parkId);
        JsonArray plates = new JsonArray();
        for (JsonElement e : array("plates")) {
            JsonObject plate = plateView(e.getAsJsonObject());
            String reason = notBagableReason(str(plate, "plateNo"), park);
            plate.addProperty("bagable", reason == null ? 1 : 0);
            if (reason != null) {
                plate.addProperty("explain", reason);
            }
            plate.addProperty("plateState", integer(plate, "plateState", 1));
            plates.add(plate);
        }
        return listOf(plates);
    }

    // ---------------------------------------------------------------- parks and packages

    JsonElement relativeBagParks(long parkId) throws ApiError {
        JsonArray parks = new JsonArray();
        for (JsonObject park : bagGroup(park(parkId))) {
            parks.add(park.deepCopy());
        }
        return listOf(parks);
    }

    JsonElement parkPayTypes(long parkId) throws ApiError {
        JsonObject park = park(parkId);
        JsonObject result = new JsonObject();
        result.add("payTypes", park.has("payTypes") ? park.get("payTypes").deepCopy() : new JsonArray());
        return result;
    }

    JsonElement parkPackages(long parkId, int newEnergy, String startTime) throws ApiError {
        park(parkId);
        return packageList(parkId, newEnergy, startTime, today(), false);
    }

    /**
     * A certificate's packages. While the certificate is valid its next period starts the day
     * after it ends, fixed; once it has lapsed the period starts as a new one would.
     */
    JsonElement certPackages(long certId, String startTime) throws ApiError {
        JsonObject cert = cert(certId);
        JsonObject firstPlate = cert.getAsJsonArray("plates").get(0).getAsJsonObject();
        int newEnergy = integer(firstPlate, "plateColor", 0) == 5 ? 1 : 0;
        LocalDate next = date(str(cert, "endTime")).plusDays(1);
        boolean valid = !next.isBefore(today());
        return packageList(firstParkId(cert), newEnergy, startTime, valid ? next : today(), valid);
    }

    private JsonElement packageList(long parkId, int newEnergy, String startTime,
                                    LocalDate minStart, boolean fixedStart) {
        JsonArray items = new JsonArray();
        for (JsonElement e : array("packages")) {
            JsonObject pkg = e.getAsJsonObject();
            if (longOf(pkg, "parkId") != parkId || integer(pkg, "newEnergy", 0) != newEnergy) {
                continue;
            }
            LocalDate maxStart = fixedStart ? minStart : minStart.plusDays(integer(pkg, "inDays", 0));
            LocalDate start = parseDate(startTime);
            if (start == null || start.isBefore(minStart) || start.isAfter(maxStart)) {
                start = minStart;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"packageId", "packageName", "label", "packageType",
                    "totalFee", "status", "unavailableTip"}) {
                if (pkg.has(key)) {
                    item.add(key, pkg.get(key).deepCopy());
                }
            }
            item.addProperty("startTime", PACKAGE_DATE.format(start));
            item.addProperty("endTime", PACKAGE_DATE.format(endOf(start, pkg)));
            item.addProperty("minInDate", PACKAGE_DATE.format(minStart));
            item.addProperty("maxInDate", PACKAGE_DATE.format(maxStart));
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("currentTime",
                now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        result.add("packageList", items);
        return result;
    }

    // ---------------------------------------------------------------- certificates

    JsonElement certBasic(long certId) throws ApiError {
        JsonObject cert = cert(certId);
        JsonObject detail = new JsonObject();
        detail.addProperty("certId", certId);
        detail.addProperty("certCode", str(cert, "certCode"));
        JsonArray plates = new JsonArray();
        for (JsonElement plate : cert.getAsJsonArray("plates")) {
            plates.add(plateView(plate.getAsJsonObject()));
        }
        detail.add("plateList", plates);
        detail.addProperty("berthCount", integer(cert, "berthCount", 0));
        JsonArray parks = new JsonArray();
        for (JsonElement parkId : cert.getAsJsonArray("parkIds")) {
            parks.add(park(parkId.getAsLong()).deepCopy());
        }
        detail.add("parkList", parks);
        detail.addProperty("bagFlowCode", str(cert, "bagFlowCode"));
        detail.addProperty("ownerType", integer(cert, "ownerType", 0));
        detail.addProperty("parkId", firstParkId(cert));
        detail.addProperty("plateState", integer(cert, "plateState", 1));
        return detail;
    }

    JsonElement certCurrentPackage(long certId) throws ApiError {
        JsonObject cert = cert(certId);
        JsonObject pkg = require(find(array("packages"), "packageId", str(cert, "packageId")),
                CODE_PACKAGE_NOT_FOUND, "套餐不存在");
        JsonObject info = new JsonObject();
        info.addProperty("bagName", str(pkg, "packageName"));
        info.addProperty("bagDesc", str(pkg, "description"));
        info.add("packageId", pkg.get("packageId"));
        info.addProperty("packageType", integer(pkg, "packageType", 0));
        info.addProperty("price", integer(pkg, "totalFee", 0));
        info.addProperty("startTime", str(cert, "startTime"));
        info.addProperty("endTime", str(cert, "endTime"));
        return info;
    }

    JsonElement certBills(long certId) throws ApiError {
        JsonObject cert = cert(certId);
        return listOf(cert.has("bills") ? cert.getAsJsonArray("bills").deepCopy() : new JsonArray());
    }

    // ---------------------------------------------------------------- applications

    JsonElement applyTemplate(long parkId) throws ApiError {
        park(parkId);
        JsonElement groups = db.getAsJsonObject("applyTemplates").get(String.valueOf(parkId));
        return listOf(groups == null ? new JsonArray() : groups.getAsJsonArray().deepCopy());
    }

    JsonElement uploadPicture(JsonObject body) throws ApiError {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(str(body, "fileData"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(CODE_BAD_PARAM, "图片数据错误");
        }
        if (bytes.length == 0) {
            throw new ApiError(CODE_BAD_PARAM, "图片为空");
        }
        String fileType = str(body, "fileType").matches("\\w+") ? str(body, "fileType") : "jpg";
        String id = String.valueOf(pictures.size() + 1);
        pictures.put(id, bytes);
        JsonObject result = new JsonObject();
        result.addProperty("picUrl", baseUrl + "special/v2/api/pictures/" + id + "." + fileType);
        return result;
    }

    byte[] picture(String id) {
        return pictures.get(id);
    }

    /**
     * Stores a new application, waiting for review. Its price and end date are the package's.
     */
    JsonElement apply(JsonObject body) throws ApiError {
        long parkId = longField(body, "parkId");
        JsonObject park = park(parkId);
        String plateNo = str(body, "plateNo");
        checkBagable(plateNo, park);
        JsonObject pkg = parkPackage(longField(body, "packageId"), parkId);
        JsonArray materials = body.has("materials") && body.get("materials").isJsonArray()
                ? body.getAsJsonArray("materials") : new JsonArray();
        checkRequiredMaterials(parkId, materials);
        LocalDate start = parseDate(str(body, "startTime"));
        if (start == null) {
            start = today();
        }
        JsonObject application = new JsonObject();
        application.addProperty("flowCode", serial("BA", array("applications")));
        application.addProperty("parkId", parkId);
        application.addProperty("plateNo", plateNo);
        application.addProperty("plateColor", integer(body, "plateColor", 0));
        application.add("packageId", pkg.get("packageId"));
        application.addProperty("packageType", integer(pkg, "packageType", 0));
        application.addProperty("price", integer(pkg, "totalFee", 0));
        application.addProperty("startTime", DATE.format(start));
        application.addProperty("endTime", DATE.format(endOf(start, pkg)));
        application.addProperty("applyState", 0);
        application.addProperty("applyTime", TIME.format(now()));
        application.add("materials", materials);
        array("applications").add(application);
        return applicationView(application);
    }

    JsonElement application(String flowCode) throws ApiError {
        return applicationView(findApplication(flowCode));
    }

    /**
     * Replaces an application's pictures; it goes back to review.
     */
    JsonElement updateApplication(String flowCode, JsonObject body) throws ApiError {
        JsonObject application = findApplication(flowCode);
        if (!body.has("materials") || !body.get("materials").isJsonArray()) {
            throw new ApiError(CODE_BAD_PARAM, "请上传申请材料");
        }
        checkRequiredMaterials(longOf(application, "parkId"), body.getAsJsonArray("materials"));
        application.add("materials", body.getAsJsonArray("materials"));
        application.addProperty("applyState", 0);
        return null;
    }

    private void checkRequiredMaterials(long parkId, JsonArray materials) throws ApiError {
        JsonElement groups = db.getAsJsonObject("applyTemplates").get(String.valueOf(parkId));
        if (groups == null) {
            return;
        }
        for (JsonElement group : groups.getAsJsonArray()) {
            for (JsonElement e : group.getAsJsonObject().getAsJsonArray("materials")) {
                JsonObject item = e.getAsJsonObject();
                if (integer(item, "requiredType", 0) != 1) {
                    continue;
                }
                JsonObject given = find(materials, "materialId", str(item, "materialId"));
                if (given == null || str(given, "picUrl").isEmpty()) {
                    throw new ApiError(CODE_BAD_PARAM, "请上传" + str(item, "name"));
                }
            }
        }
    }

    private JsonObject findApplication(String flowCode) throws ApiError {
        return require(find(array("applications"), "flowCode", flowCode),
                CODE_APPLY_NOT_FOUND, "申请不存在");
    }

    private JsonObject applicationView(JsonObject application) {
        JsonObject view = application.deepCopy();
        JsonObject park = find(array("parks"), "parkId", str(application, "parkId"));
        view.addProperty("parkName", park == null ? "" : str(park, "parkName"));
        JsonObject pkg = find(array("packages"), "packageId", str(application, "packageId"));
        view.addProperty("packageName", pkg == null ? "" : str(pkg, "packageName"));
        JsonArray materials = view.has("materials") ? view.getAsJsonArray("materials") : new JsonArray();
        for (JsonElement material : materials) {
            String picUrl = str(material.getAsJsonObject(), "picUrl");
            if (!picUrl.isEmpty()) {
                material.getAsJsonObject().addProperty("picUrl", resolve(picUrl));
            }
        }
        return view;
    }

    // ---------------------------------------------------------------- pay orders

    /**
     * Creates an unpaid order for a package: a new bag for a plate at a park, or the next period
     * of a certificate. Its amount and period are the package's.
     */
    JsonElement createPayOrder(JsonObject body) throws ApiError {
        long certId = body.has("certId") ? longField(body, "certId") : 0;
        JsonObject cert = certId > 0 ? cert(certId) : null;
        long parkId = cert != null ? firstParkId(cert) : longField(body, "parkId");
        JsonObject park = park(parkId);
        String plateNo;
        int plateColor;
        LocalDate minStart = today();
        if (cert != null) {
            JsonObject firstPlate = cert.getAsJsonArray("plates").get(0).getAsJsonObject();
            plateNo = str(firstPlate, "plateNo");
            plateColor = integer(firstPlate, "plateColor", 0);
            LocalDate next = date(str(cert, "endTime")).plusDays(1);
            if (next.isAfter(minStart)) {
                minStart = next;
            }
        } else {
            plateNo = str(body, "plateNo");
            plateColor = integer(body, "plateColor", 0);
            checkBagable(plateNo, park);
        }
        JsonObject pkg = parkPackage(longField(body, "packageId"), parkId);
        LocalDate start = parseDate(str(body, "startTime"));
        if (start == null || start.isBefore(minStart)) {
            start = minStart;
        }
        int price = integer(pkg, "totalFee", 0);
        int payType = integer(body, "payType", -1);
        if (payType == PAY_BALANCE) {
            if (integer(db.getAsJsonObject("user"), "balance", 0) < price) {
                throw new ApiError(CODE_BALANCE, "余额不足");
            }
        } else if (!acceptsPayType(park, payType)) {
            throw new ApiError(CODE_PAY_TYPE, "该车场不支持此支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", serial("BO", array("orders")));
        order.addProperty("certId", certId);
        order.addProperty("parkId", parkId);
        order.addProperty("plateNo", plateNo);
        order.addProperty("plateColor", plateColor);
        order.add("packageId", pkg.get("packageId"));
        order.addProperty("price", price);
        order.addProperty("startTime", DATE.format(start));
        order.addProperty("endTime", DATE.format(endOf(start, pkg)));
        order.addProperty("payType", payType);
        order.addProperty("orderState", ORDER_UNPAID);
        order.addProperty("createTime", TIME.format(now()));
        array("orders").add(order);
        if (payType == PAY_BALANCE) {
            // a balance payment needs no payment app: it is taken when the order is made
            markPaid(str(order, "orderNo"));
        }
        JsonObject trade = new JsonObject();
        trade.add("orderNo", order.get("orderNo"));
        trade.addProperty("method", payType);
        trade.addProperty("tradeParam", "orderNo=" + str(order, "orderNo") + "&amount=" + price
                + "&payType=" + payType);
        return trade;
    }

    JsonElement orderState(String orderNo) throws ApiError {
        JsonObject order = findOrder(orderNo);
        int state = integer(order, "orderState", ORDER_UNPAID);
        JsonObject info = new JsonObject();
        info.addProperty("orderState", state);
        if (state == ORDER_PAID) {
            info.addProperty("explain", "支付成功");
            info.addProperty("paySuccessText", "包期有效期：" + str(order, "startTime") + " 至 "
                    + str(order, "endTime"));
        } else if (state == ORDER_FAILED) {
            info.addProperty("explain", "支付失败");
        } else {
            info.addProperty("explain", "支付结果确认中");
        }
        return info;
    }

    /**
     * The order's payment has come in: a balance payment is taken from the balance, and the
     * certificate gets the period (a new certificate for a new bag), with the bill.
     */
    synchronized void markPaid(String orderNo) {
        JsonObject order = orderOrThrow(orderNo);
        if (integer(order, "orderState", ORDER_UNPAID) != ORDER_UNPAID) {
            return;
        }
        order.addProperty("orderState", ORDER_PAID);
        order.addProperty("payTime", TIME.format(now()));
        int price = integer(order, "price", 0);
        int payType = integer(order, "payType", -1);
        JsonObject user = db.getAsJsonObject("user");
        if (payType == PAY_BALANCE) {
            user.addProperty("balance", integer(user, "balance", 0) - price);
        }
        JsonObject pkg = find(array("packages"), "packageId", str(order, "packageId"));
        JsonObject bill = new JsonObject();
        bill.addProperty("title", pkg == null ? "" : str(pkg, "packageName"));
        bill.addProperty("orderType", 1);
        bill.addProperty("price", price);
        bill.addProperty("validTime", str(order, "startTime") + " 至 " + str(order, "endTime"));
        bill.addProperty("payType", payTypeName(payType));
        bill.addProperty("createTime", str(order, "payTime"));
        long certId = longOf(order, "certId");
        JsonObject cert = certId > 0 ? find(array("certs"), "certId", String.valueOf(certId)) : null;
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("certId", nextId(array("certs"), "certId"));
            cert.addProperty("certCode", serial("BZ", array("certs")));
            cert.addProperty("ownerType", 1);
            JsonObject plate = new JsonObject();
            plate.add("plateNo", order.get("plateNo"));
            plate.add("plateColor", order.get("plateColor"));
            JsonArray plates = new JsonArray();
            plates.add(plate);
            cert.add("plates", plates);
            JsonArray parkIds = new JsonArray();
            JsonObject park = find(array("parks"), "parkId", str(order, "parkId"));
            for (JsonObject groupPark : park == null ? new ArrayList<JsonObject>() : bagGroup(park)) {
                parkIds.add(groupPark.get("parkId"));
            }
            cert.add("parkIds", parkIds);
            cert.addProperty("berthCount", 1);
            cert.addProperty("bagFlowCode", "");
            JsonObject userPlate = find(array("plates"), "plateNo", str(order, "plateNo"));
            cert.addProperty("plateState", userPlate == null ? 1 : integer(userPlate, "plateState", 1));
            cert.addProperty("startTime", str(order, "startTime"));
            cert.add("bills", new JsonArray());
            array("certs").add(cert);
            order.add("certId", cert.get("certId"));
        }
        cert.add("packageId", order.get("packageId"));
        cert.addProperty("endTime", str(order, "endTime"));
        cert.getAsJsonArray("bills").add(bill);
    }

    synchronized void markFailed(String orderNo) {
        JsonObject order = orderOrThrow(orderNo);
        if (integer(order, "orderState", ORDER_UNPAID) == ORDER_UNPAID) {
            order.addProperty("orderState", ORDER_FAILED);
        }
    }

    private JsonObject orderOrThrow(String orderNo) {
        JsonObject order = find(array("orders"), "orderNo", orderNo);
        if (order == null) {
            throw new IllegalArgumentException("No order " + orderNo);
        }
        return order;
    }

    private JsonObject findOrder(String orderNo) throws ApiError {
        return require(find(array("orders"), "orderNo", orderNo), CODE_ORDER_NOT_FOUND, "订单不存在");
    }

    private static boolean acceptsPayType(JsonObject park, int payType) {
        if (park.has("payTypes")) {
            for (JsonElement type : park.getAsJsonArray("payTypes")) {
                if (type.getAsInt() == payType) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String payTypeName(int payType) {
        switch (payType) {
            case PAY_BALANCE:
                return "余额";
            case 2:
                return "支付宝";
            case 3:
                return "微信";
            default:
                return "";
        }
    }

    // ---------------------------------------------------------------- parking records

    JsonElement evaluate(JsonObject body) throws ApiError {
        JsonObject record = parkRecord(str(body, "uniqueId"), longField(body, "parkId"));
        int grade = integer(body, "grade", 0);
        if (grade < 1 || grade > 5) {
            throw new ApiError(CODE_BAD_PARAM, "评分需在1到5之间");
        }
        if (record.has("evaluated") && record.get("evaluated").getAsBoolean()) {
            throw new ApiError(CODE_EVALUATED, "该停车记录已评价");
        }
        JsonObject evaluation = new JsonObject();
        evaluation.add("parkId", record.get("parkId"));
        evaluation.add("uniqueId", record.get("uniqueId"));
        evaluation.addProperty("grade", grade);
        evaluation.addProperty("remarks", str(body, "remarks"));
        evaluation.addProperty("time", TIME.format(now()));
        array("evaluations").add(evaluation);
        record.addProperty("evaluated", true);
        return null;
    }

    JsonElement payRecords(String uniqueId, long parkId, String plateNo) throws ApiError {
        JsonObject record = parkRecord(uniqueId, parkId);
        if (plateNo != null && !plateNo.isEmpty() && !plateNo.equals(str(record, "plateNo"))) {
            throw new ApiError(CODE_RECORD_NOT_FOUND, "停车记录不存在");
        }
        return listOf(record.has("payRecords")
                ? record.getAsJsonArray("payRecords").deepCopy() : new JsonArray());
    }

    private JsonObject parkRecord(String uniqueId, long parkId) throws ApiError {
        for (JsonElement e : array("parkRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (str(record, "uniqueId").equals(uniqueId) && longOf(record, "parkId") == parkId) {
                return record;
            }
        }
        throw new ApiError(CODE_RECORD_NOT_FOUND, "停车记录不存在");
    }

    // ---------------------------------------------------------------- invoices

    /**
     * Records that the invoice is sent again, to the given address.
     */
    JsonElement resendInvoice(JsonObject body) throws ApiError {
        String invoiceId = str(body, "invoiceId");
        require(find(array("invoices"), "invoiceId", invoiceId), CODE_INVOICE_NOT_FOUND, "发票不存在");
        String email = str(body, "email");
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(CODE_EMAIL, "邮箱格式不正确");
        }
        JsonObject send = new JsonObject();
        send.addProperty("invoiceId", invoiceId);
        send.addProperty("email", email);
        send.addProperty("sendTime", TIME.format(now()));
        array("invoiceSends").add(send);
        return null;
    }

    // ---------------------------------------------------------------- pages

    /**
     * The address of the server's page of the given type (1 = the bag rules).
     */
    JsonElement pageUrl(int type) throws ApiError {
        String page = str(db.getAsJsonObject("pages"), String.valueOf(type));
        if (page.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "页面不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("value", resolve(page));
        return result;
    }

    // ---------------------------------------------------------------- app versions

    /**
     * The export-app XML of the newest version published for the app, platform and branch sign,
     * or Status 404 when there is none.
     */
    String exportApp(String appId, String platform, String branchSign) {
        JsonObject version = newestVersion(appId, platform, branchSign == null ? "" : branchSign);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<AppInfo>");
        if (appId == null || appId.isEmpty()) {
            return xml.append("<Status>400</Status></AppInfo>").toString();
        }
        if (version == null) {
            return xml.append("<Status>404</Status></AppInfo>").toString();
        }
        xml.append("<Status>200</Status>");
        appendTag(xml, "VersionCode", str(version, "versionCode"));
        appendTag(xml, "VersionName", str(version, "versionName"));
        appendTag(xml, "Address", address(version));
        appendTag(xml, "PlugfileMD5", str(version, "plugfileMD5"));
        appendTag(xml, "UpdateInfo", str(version, "updateInfo"));
        appendTag(xml, "DisplayName", str(version, "displayName"));
        appendTag(xml, "minVersionCode", str(version, "minVersionCode"));
        return xml.append("</AppInfo>").toString();
    }

    /**
     * The newest version published without a branch sign (for the app, when given), with the
     * fields of the distribution client's version record; null when there is none.
     */
    JsonObject latestVersion(String appId) {
        JsonObject version = newestVersion(appId, null, "");
        if (version == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("versionCode", integer(version, "versionCode", 0));
        info.addProperty("versionName", str(version, "versionName"));
        info.addProperty("address", address(version));
        info.addProperty("plugfileMD5", str(version, "plugfileMD5"));
        info.addProperty("displayName", str(version, "displayName"));
        info.addProperty("updateInfo", str(version, "updateInfo"));
        info.addProperty("minVersionCode", str(version, "minVersionCode"));
        return info;
    }

    private JsonObject newestVersion(String appId, String platform, String branchSign) {
        JsonObject newest = null;
        for (JsonElement e : array("appVersions")) {
            JsonObject version = e.getAsJsonObject();
            if ((appId != null && !appId.equals(str(version, "appID")))
                    || (platform != null && !platform.equals(str(version, "platform")))
                    || !branchSign.equals(str(version, "branchSign"))) {
                continue;
            }
            if (newest == null
                    || integer(version, "versionCode", 0) > integer(newest, "versionCode", 0)) {
                newest = version;
            }
        }
        return newest;
    }

    /**
     * The download address.
     */
    private String address(JsonObject version) {
        return resolve(str(version, "address"));
    }

    /**
     * An address given relative to the server (in the seed) resolved against it.
     */
    private String resolve(String address) {
        return address.startsWith("http://") || address.startsWith("https://")
                ? address : baseUrl + address;
    }

    private static void appendTag(StringBuilder xml, String tag, String text) {
        xml.append('<').append(tag).append('>')
                .append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(tag).append('>');
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray array(String key) {
        return db.getAsJsonArray(key);
    }

    private JsonObject userPlate(long plateId) throws ApiError {
        return require(find(array("plates"), "plateId", String.valueOf(plateId)),
                CODE_PLATE_NOT_FOUND, "车牌不存在");
    }

    /**
     * A plate as the app reads it: with its number formatted (浙A·12345) and its colour's name.
     */
    private JsonObject plateView(JsonObject plate) {
        JsonObject view = plate.deepCopy();
        String plateNo = str(plate, "plateNo");
        view.addProperty("formatPlateNo",
                plateNo.length() > 2 ? plateNo.substring(0, 2) + "·" + plateNo.substring(2) : plateNo);
        view.addProperty("colorName", str(db.getAsJsonObject("plateColorNames"),
                String.valueOf(integer(plate, "plateColor", 0))));
        return view;
    }

    /**
     * Refuses an empty plate, or one that can't take a bag at the park.
     */
    private void checkBagable(String plateNo, JsonObject park) throws ApiError {
        if (plateNo.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "请选择车牌");
        }
        String reason = notBagableReason(plateNo, park);
        if (reason != null) {
            throw new ApiError(CODE_PLATE_NOT_BAGABLE, reason);
        }
    }

    /**
     * Why the plate can't take a bag at the park: it holds a valid certificate for the park's bag
     * group, or has an application there under review. Null when it can.
     */
    private String notBagableReason(String plateNo, JsonObject park) {
        List<String> groupIds = new ArrayList<>();
        for (JsonObject groupPark : bagGroup(park)) {
            groupIds.add(str(groupPark, "parkId"));
        }
        for (JsonElement e : array("certs")) {
            JsonObject cert = e.getAsJsonObject();
            boolean samePark = false;
            for (JsonElement parkId : cert.getAsJsonArray("parkIds")) {
                samePark |= groupIds.contains(parkId.getAsString());
            }
            if (samePark && find(cert.getAsJsonArray("plates"), "plateNo", plateNo) != null
                    && !date(str(cert, "endTime")).isBefore(today())) {
                return "该车牌已在本车场办理包期";
            }
        }
        for (JsonElement e : array("applications")) {
            JsonObject application = e.getAsJsonObject();
            if (plateNo.equals(str(application, "plateNo"))
                    && integer(application, "applyState", 0) == 0
                    && groupIds.contains(str(application, "parkId"))) {
                return "该车牌有审核中的包期申请";
            }
        }
        return null;
    }

    private JsonObject park(long parkId) throws ApiError {
        return require(find(array("parks"), "parkId", String.valueOf(parkId)),
                CODE_PARK_NOT_FOUND, "车场不存在");
    }

    /**
     * The parks that share the park's bags (the same bagGroup), or the park alone.
     */
    private List<JsonObject> bagGroup(JsonObject park) {
        List<JsonObject> parks = new ArrayList<>();
        String group = str(park, "bagGroup");
        for (JsonElement e : array("parks")) {
            JsonObject other = e.getAsJsonObject();
            if (other == park || (!group.isEmpty() && group.equals(str(other, "bagGroup")))) {
                parks.add(other);
            }
        }
        return parks;
    }

    private JsonObject parkPackage(long packageId, long parkId) throws ApiError {
        JsonObject pkg = find(array("packages"), "packageId", String.valueOf(packageId));
        if (pkg == null || longOf(pkg, "parkId") != parkId) {
            throw new ApiError(CODE_PACKAGE_NOT_FOUND, "套餐不存在");
        }
        return pkg;
    }

    private JsonObject cert(long certId) throws ApiError {
        return require(find(array("certs"), "certId", String.valueOf(certId)),
                CODE_CERT_NOT_FOUND, "包期证不存在");
    }

    private static long firstParkId(JsonObject cert) {
        return cert.getAsJsonArray("parkIds").get(0).getAsLong();
    }

    /**
     * The last day of a package bought from start: start plus the package's months, less a day.
     */
    private static LocalDate endOf(LocalDate start, JsonObject pkg) {
        return start.plusMonths(integer(pkg, "months", 1)).minusDays(1);
    }

    private LocalDate today() {
        String today = str(db, "today");
        return today.isEmpty() ? LocalDate.now() : date(today);
    }

    private LocalDateTime now() {
        return today().atTime(LocalDateTime.now().toLocalTime().withNano(0));
    }

    /**
     * prefix + yyyyMMdd + the next number of the collection, e.g. BO20240501001.
     */
    private String serial(String prefix, JsonArray collection) {
        return prefix + SERIAL_DATE.format(today()) + String.format("%03d", collection.size() + 1);
    }

    private static long nextId(JsonArray collection, String idField) {
        long max = 0;
        for (JsonElement e : collection) {
            max = Math.max(max, longOf(e.getAsJsonObject(), idField));
        }
        return max + 1;
    }

    private static JsonObject listOf(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        list.addProperty("total", items.size());
        return list;
    }

    /**
     * The found item; an ApiError with the given code and message when there is none.
     */
    private static JsonObject require(JsonObject found, String code, String message)
            throws ApiError {
        if (found == null) {
            throw new ApiError(code, message);
        }
        return found;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int integer(JsonObject o, String field, int otherwise) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    private static long longOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static long longField(JsonObject body, String field) throws ApiError {
        JsonElement e = body.get(field);
        if (e == null || e.isJsonNull()) {
            throw new ApiError(CODE_BAD_PARAM, "参数错误: " + field);
        }
        return e.getAsLong();
    }

    private static LocalDate date(String text) {
        return LocalDate.parse(text, DATE);
    }

    /**
     * The date at the start of the text (yyyy-MM-dd or yyyy/MM/dd), or null when there is none.
     */
    private static LocalDate parseDate(String text) {
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            return date(text.substring(0, 10).replace('/', '-'));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
