/*
 * Stand-in for the app's backend (not available here): reports of a user. user/report checks the
 * reason (11 to 15, or 99 "other" with its text) and the images (one to three of the reporter's own
 * upload/add uploads, see AuthInfoRoutes) and keeps the report.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ReportRoutes {

    private static final int OTHER = 99;
    private static final int MAX_IMAGES = 3;

    private final AuthInfoRoutes uploads;
    private final List<String> reports = new ArrayList<>();

    private ReportRoutes(AuthInfoRoutes uploads) {
        this.uploads = uploads;
    }

    static ReportRoutes register(AppServer server, AuthInfoRoutes uploads) {
        ReportRoutes routes = new ReportRoutes(uploads);
        server.route("POST", "user/report", routes::report);
        return routes;
    }

    synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    private synchronized Object report(Call call) {
        Store.User user = call.user();
        int reported = call.intParam("user_id");
        if (reported <= 0) {
            throw new ApiException("被举报用户不存在");
        }
        int type = call.intParam("report_type");
        if (!(type >= 11 && type <= 15) && type != OTHER) {
            throw new ApiException("请选择举报原因");
        }
        String remark = call.opt("report_remark") == null ? "" : call.opt("report_remark").trim();
        if (type == OTHER && remark.isEmpty()) {
            throw new ApiException("请填写举报原因");
        }
        String images = call.opt("report_images") == null ? "" : call.opt("report_images").trim();
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : images.isEmpty() ? new String[0] : images.split(",")) {
            int imageId;
            try {
                imageId = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                throw new ApiException("举报图片不正确");
            }
            if (!uploads.isOwnUpload(user, imageId, "report")) {
                throw new ApiException("举报图片不存在，请重新上传");
            }
            ids.add(imageId);
        }
        if (ids.isEmpty()) {
            throw new ApiException("请上传举报图片");
        }
        if (ids.size() > MAX_IMAGES) {
            throw new ApiException("举报图片最多" + MAX_IMAGES + "张");
        }
        StringBuilder line = new StringBuilder();
        line.append("reporter=").append(user.userId).append(" user_id=").append(reported)
                .append(" type=").append(type).append(" remark=").append(remark).append(" images=");
        line.append(ids.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(",")));
        reports.add(line.toString());
        return null;
    }
}
