/*
 * Holds every coupon in memory and applies all coupon rules: issuing, state changes tied to
 * trades, pricing and queries for each coupon type. Every public method is synchronized on the
 * service, so reads and writes of the two maps never interleave. Coupons are refreshed when looked
 * up or scanned, which recomputes time-driven statuses before any rule reads them. Changes to
 * existing coupons, except updateStatus, go through findAll or requireAll, which check every named
 * coupon and throw before anything changes. Pricing runs through refusal, amount and discount,
 * which rely on applies for the item-matching rule of each coupon type.
 */
package com.landelin.coupon.service;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.CouponType;
import com.landelin.coupon.api.enums.OperationType;
import com.landelin.coupon.api.form.CouponAssignForm;
import com.landelin.coupon.api.form.CouponCheckForm;
import com.landelin.coupon.api.form.CouponCheckFormItem;
import com.landelin.coupon.api.form.CouponCheckHisForm;
import com.landelin.coupon.api.form.CouponExtendForm;
import com.landelin.coupon.api.form.CouponInvalidateForm;
import com.landelin.coupon.api.form.CouponLockForm;
import com.landelin.coupon.api.form.CouponRecoverForm;
import com.landelin.coupon.api.form.CouponUnassignForm;
import com.landelin.coupon.api.form.CouponUnlockForm;
import com.landelin.coupon.api.form.CouponUseForm;
import com.landelin.coupon.api.form.RevertCouponInvalidateForm;
import com.landelin.coupon.api.form.RevertCouponRecoverForm;
import com.landelin.coupon.api.form.RevertCouponSendForm;
import com.landelin.coupon.api.form.RevertCouponUseForm;
import com.landelin.coupon.api.form.SendCouponByActivityForm;
import com.landelin.coupon.api.form.SendCouponForm;
import com.landelin.coupon.api.form.UpdateActivityForm;
import com.landelin.coupon.api.form.UpdateStatusForm;
import com.landelin.coupon.api.info.ConsultCouponDetailInfo;
import com.landelin.coupon.api.info.ConsultCouponOwnInfo;
import com.landelin.coupon.api.info.CouponCalculateInfo;
import com.landelin.coupon.api.info.CouponCheckHisInfo;
import com.landelin.coupon.api.info.CouponCheckInfo;
import com.landelin.coupon.api.info.CouponDetailInfo;
import com.landelin.coupon.api.info.GoodsCouponDetailInfo;
import com.landelin.coupon.api.info.GoodsDiscountCardInfo;
import com.landelin.coupon.api.info.GoodsDiscountInfo;
import com.landelin.coupon.api.info.HisCouponDetailInfo;
import com.landelin.coupon.api.info.HisCouponOwnInfo;
import com.landelin.coupon.api.info.IllegalCouponInfo;
import com.landelin.coupon.api.info.SendCouponInfo;
import com.landelin.coupon.api.info.SkuInfo;
import com.landelin.coupon.api.info.SourceInfo;
import com.landelin.coupon.api.qo.AvailableHisCouponQO;
import com.landelin.coupon.api.qo.ConsultQO;
import com.landelin.coupon.api.qo.CouponQO;
import com.landelin.coupon.api.qo.GoodsCouponQO;
import com.landelin.coupon.api.qo.ProductCouponsQO;
import com.landelin.coupon.model.Coupon;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import static com.landelin.coupon.api.enums.CouponStatus.AVAILABLE;
import static com.landelin.coupon.api.enums.CouponStatus.EXPIRED;
import static com.landelin.coupon.api.enums.CouponStatus.LOCKED;
import static com.landelin.coupon.api.enums.CouponStatus.NEED_ASSIGN_DOCTOR;
import static com.landelin.coupon.api.enums.CouponStatus.NO_ACTIVE;
import static com.landelin.coupon.api.enums.CouponStatus.OUT_OF_DATE;
import static com.landelin.coupon.api.enums.CouponStatus.USED;
import static com.landelin.coupon.api.enums.CouponType.CONSULT;
import static com.landelin.coupon.api.enums.CouponType.GOODS;
import static com.landelin.coupon.api.enums.CouponType.HIS;
import static com.landelin.coupon.api.enums.CouponType.YOUZAN;

/**
 * 优惠券存储（内存）与全部规则
 */
@Service
public class CouponService {
    /** 随时间变化的状态，每次读取或修改时重新计算 */
    private static final Set<CouponStatus> TIME_DRIVEN = EnumSet.of(NO_ACTIVE, AVAILABLE, NEED_ASSIGN_DOCTOR, OUT_OF_DATE);

    /**
     * Day-level pattern for the validity period on goods coupon cards; only year, month and day of
     * each time, in its own offset, are shown.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /**
     * All coupons keyed by couponSn; the linked map keeps issue order, so scans and query results
     * list coupons oldest first.
     */
    private final Map<String, Coupon> coupons = new LinkedHashMap<>();

    /** 有赞活动，按活动 ID */
    private final Map<Long, UpdateActivityForm> activities = new HashMap<>();

    /**
     * Copies same-named fields from the form, fills the fields that differ in name or need a
     * default, then lets store assign a new number and the initial status. The role ID defaults to
     * the user ID, and remainingCount starts at count, so a null count means unlimited uses.
     */
    public synchronized SendCouponInfo send(SendCouponForm form) {
        Coupon coupon = copy(form, new Coupon());
        coupon.setRoleId(form.getRoleId().orElse(form.getUserId()));
        coupon.setSourceTradeSn(form.getTradeSn());
        coupon.setCouponName(form.getName());
        coupon.setRemainingCount(form.getCount());
        // Copying happens after store, so the generated number and computed status are already set
        // on the source.
        return copy(store(coupon), new SendCouponInfo());
    }

    /**
     * Finds every coupon issued under the trade number, refreshing each during the scan, and
     * removes them only when none is USED or LOCKED. An unknown trade number is refused rather
     * than treated as already reverted.
     */
    public synchronized void revertSend(RevertCouponSendForm form) {
        List<Coupon> sent = coupons.values().stream().map(this::refresh)
                .filter(coupon -> form.getTradeSn().equals(coupon.getSourceTradeSn())).collect(Collectors.toList());
        if (sent.isEmpty()) {
            throw new IllegalArgumentException(String.format("发券交易号(%s)没有发放优惠券", form.getTradeSn()));
        }
        requireAll(sent, coupon -> coupon.getStatus() != USED && coupon.getStatus() != LOCKED, "发放回滚");
        sent.forEach(coupon -> coupons.remove(coupon.getCouponSn()));
    }

    /**
     * Marks the named coupons EXPIRED; only time-driven states qualify, so a USED, LOCKED or
     * EXPIRED coupon refuses the whole batch. EXPIRED is outside TIME_DRIVEN, so refresh leaves it
     * alone afterwards.
     */
    public synchronized void invalidate(List<CouponInvalidateForm> forms) {
        findAll(forms.stream().map(CouponInvalidateForm::getCouponSn), coupon -> TIME_DRIVEN.contains(coupon.getStatus()), "失效")
                .forEach(coupon -> coupon.setStatus(EXPIRED));
    }

    /**
     * Only EXPIRED coupons qualify; each gets the status its times imply now, which is OUT_OF_DATE
     * if its expiry has passed meanwhile.
     */
    public synchronized void revertInvalidate(List<RevertCouponInvalidateForm> forms) {
        findAll(forms.stream().map(RevertCouponInvalidateForm::getCouponSn), coupon -> coupon.getStatus() == EXPIRED, "失效回滚")
                .forEach(coupon -> coupon.setStatus(computeStatus(coupon)));
    }

    /**
     * Sets new expiry times on coupons that are neither USED nor EXPIRED. findAll returns coupons
     * in form order, so index i of both lists refers to the same coupon.
     */
    public synchronized void extend(List<CouponExtendForm> forms) {
        List<Coupon> extended = findAll(forms.stream().map(CouponExtendForm::getCouponSn),
                coupon -> coupon.getStatus() != USED && coupon.getStatus() != EXPIRED, "延期");
        for (int i = 0; i < forms.size(); i++) {
            extended.get(i).setExpireTime(forms.get(i).getExpireTime());
            // refresh recomputes only time-driven states, so an OUT_OF_DATE coupon extended into
            // the future becomes current again while a LOCKED one stays LOCKED.
            refresh(extended.get(i));
        }
    }

    /**
     * Ties each AVAILABLE coupon to the trade; LOCKED is outside TIME_DRIVEN, so refresh no longer
     * changes it, even past expiry.
     */
    public synchronized void lock(CouponLockForm form) {
        findAll(form.getCouponSns().stream(), coupon -> coupon.getStatus() == AVAILABLE, "锁定").forEach(coupon -> {
            coupon.setStatus(LOCKED);
            coupon.setTargetTradeSn(form.getTradeSn());
        });
    }

    /**
     * Only coupons locked by this same trade can be unlocked; the trade link is cleared and the
     * status recomputed from the times.
     */
    public synchronized void unlock(CouponUnlockForm form) {
        findAll(form.getCouponSns().stream(), coupon -> lockedBy(coupon, form.getTradeSn()), "解锁").forEach(coupon -> {
            coupon.setTargetTradeSn(null);
            coupon.setStatus(computeStatus(coupon));
        });
    }

    /**
     * Accepts AVAILABLE coupons and those locked by this trade; markUsed then records the trade
     * and time and consumes one use.
     */
    public synchronized void use(CouponUseForm form) {
        findAll(form.getCouponSns().stream(), coupon -> coupon.getStatus() == AVAILABLE || lockedBy(coupon, form.getTradeSn()), "使用")
                .forEach(coupon -> markUsed(coupon, form.getTradeSn()));
    }

    /**
     * Runs the same steps as recover; only the operation name in refusals differs.
     */
    public synchronized void revertUse(RevertCouponUseForm form) {
        giveBack(form.getTradeSn(), form.getCouponSns(), "核销回滚");
    }

    /**
     * Gives back coupons used under this trade; each must carry a use time and this trade number.
     */
    public synchronized void recover(CouponRecoverForm form) {
        giveBack(form.getTradeSn(), form.getCouponSns(), "退回");
    }

    /**
     * Re-applies a use undone by recover or revertUse: the coupon must still carry this trade,
     * have no use time and be in a time-driven state. giveBack keeps targetTradeSn, which is what
     * lets this check find the trade again, while unlock clears it.
     */
    public synchronized void revertRecover(RevertCouponRecoverForm form) {
        findAll(form.getCouponSns().stream(), coupon -> TIME_DRIVEN.contains(coupon.getStatus()) && coupon.getUseTime() == null
                && form.getTradeSn().equals(coupon.getTargetTradeSn()), "退回回滚")
                .forEach(coupon -> markUsed(coupon, form.getTradeSn()));
    }

    /**
     * Runs the same evaluation as calculate and throws for the first illegal coupon in request
     * order; when all pass, each coupon is reported with its own discount on the whole item list,
     * without the order-total cap.
     */
    public synchronized List<CouponCheckInfo> check(CouponCheckForm form) {
        calculate(form).getIllegalCoupons().stream().findFirst().ifPresent(illegal -> {
            throw new IllegalStateException(String.format("优惠券(%s)不可用: %s", illegal.getCouponSn(), illegal.getReason()));
        });
        // find runs again here, but every number already passed the lookup inside calculate under
        // the same lock.
        return form.getCouponSns().stream().map(this::find).map(coupon -> new CouponCheckInfo(coupon.getCouponSn(),
                coupon.getCouponType(), discount(coupon, form.getItems()), coupon.getPartnerId())).collect(Collectors.toList());
    }

    /**
     * With no extra rule, only ownership, status, applicable amount and start price decide.
     */
    public synchronized CouponCalculateInfo calculate(CouponCheckForm form) {
        return calculate(form, coupon -> null);
    }

    /**
     * 可用券计入抵扣，其余附不可用原因；extraRefusal 为额外规则，仅对通过通用规则的券调用
     */
    private CouponCalculateInfo calculate(CouponCheckForm form, Function<Coupon, String> extraRefusal) {
        CouponCalculateInfo result = new CouponCalculateInfo();
        result.setCouponSns(new ArrayList<>());
        result.setIllegalCoupons(new ArrayList<>());
        long discountValue = 0;
        for (String couponSn : form.getCouponSns()) {
            Coupon coupon = find(couponSn);
            // A coupon of another user is refused before its status or amounts are looked at.
            String reason = coupon.getUserId().equals(form.getUserId()) ? refusal(coupon, form.getItems()) : "不属于该用户";
            if (reason == null) {
                reason = extraRefusal.apply(coupon);
            }
            if (reason == null) {
                result.getCouponSns().add(couponSn);
                // Discounts are summed coupon by coupon, so two coupons matching the same item
                // both count; the cap below bounds the total.
                discountValue += discount(coupon, form.getItems());
            } else {
                result.getIllegalCoupons().add(new IllegalCouponInfo(couponSn, reason));
            }
        }
        long total = form.getItems().stream().mapToLong(item -> item.getRealPrice() * item.getCount()).sum();
        // E.g. items priced 3000 and 2 × 1000 cents total 5000, so usable discounts of 4000 and
        // 2000 report 5000.
        result.setDiscountValue(Math.min(discountValue, total));
        return result;
    }

    /**
     * Returns matches in issue order, each copied by property name into the detail view.
     */
    public synchronized List<CouponDetailInfo> queryCoupons(CouponQO qo) {
        return query(qo).map(coupon -> copy(coupon, new CouponDetailInfo())).collect(Collectors.toList());
    }

    public synchronized int count(CouponQO qo) {
        return (int) query(qo).count();
    }

    /**
     * General query narrowed to CONSULT coupons, with the doctor fields merged in.
     */
    public synchronized List<ConsultCouponDetailInfo> queryConsultCoupons(CouponQO qo) {
        return query(qo).filter(coupon -> coupon.getCouponType() == CONSULT).map(this::consultInfo).collect(Collectors.toList());
    }

    /**
     * 患者可用于该订单的咨询券中抵扣最多、其次最早过期的一张；没有时为 null
     */
    public synchronized ConsultCouponDetailInfo getDefaultConsultCoupon(ConsultQO qo) {
        // The order is priced as a single item at the given price, so the discount and start-price
        // checks use that price.
        CouponCheckFormItem order = new CouponCheckFormItem();
        order.setRealPrice(qo.getPrice());
        order.setCount(1);
        // serves applies the service and doctor limits first; best then applies the status and
        // amount rules.
        return best(owned(CONSULT, qo.getPatientId(), qo.getRoleId()).filter(coupon -> serves(coupon, qo)), List.of(order))
                .map(this::consultInfo).orElse(null);
    }

    /**
     * Gives each listed CONSULT coupon awaiting a doctor the doctor from its own form; the indexes
     * line up because findAll keeps form order. A coupon listed twice passes the check twice and
     * ends with the later doctor.
     */
    public synchronized void assignDoctor(List<CouponAssignForm> forms) {
        List<Coupon> assigned = findAll(forms.stream().map(CouponAssignForm::getCouponSn),
                coupon -> coupon.getCouponType() == CONSULT && coupon.getStatus() == NEED_ASSIGN_DOCTOR, "分配医生");
        for (int i = 0; i < forms.size(); i++) {
            assigned.get(i).getConsultCouponOwnInfo().setDoctorId(forms.get(i).getDoctorId());
            // With a doctor set, refresh moves the coupon from NEED_ASSIGN_DOCTOR to AVAILABLE, or
            // to NO_ACTIVE or OUT_OF_DATE when its times say so.
            refresh(assigned.get(i));
        }
    }

    /**
     * Clears the assigned doctor on AVAILABLE specified-doctor coupons.
     */
    public synchronized void unAssignDoctor(CouponUnassignForm form) {
        findAll(form.getCouponSns().stream(), coupon -> specifiedDoctor(coupon) && coupon.getStatus() == AVAILABLE, "取消分配医生")
                .forEach(coupon -> {
                    coupon.getConsultCouponOwnInfo().setDoctorId(null);
                    // refresh returns the coupon to NEED_ASSIGN_DOCTOR unless doctorIds still
                    // lists candidates, in which case it stays AVAILABLE.
                    refresh(coupon);
                });
    }

    /**
     * Lists a user's AVAILABLE GOODS coupons; when goods are given, a coupon must apply to at
     * least one of them whose price, if set, reaches the start price. Each goods entry is copied
     * into an order item so applies can match its IDs.
     */
    public synchronized List<GoodsCouponDetailInfo> queryGoodsCoupons(GoodsCouponQO qo) {
        return owned(GOODS, qo.getUserId(), qo.getRoleId()).filter(coupon -> coupon.getStatus() == AVAILABLE
                && (CollectionUtils.isEmpty(qo.getGoodsItems()) || qo.getGoodsItems().stream().anyMatch(goods ->
                        applies(coupon, copy(goods, new CouponCheckFormItem()))
                                && (goods.getPrice() == null || goods.getPrice() >= coupon.getStartPriceInCent()))))
                .map(coupon -> copy(coupon, new GoodsCouponDetailInfo())).collect(Collectors.toList());
    }

    /**
     * 每个商品单独计算时抵扣最多的商品券
     */
    public synchronized List<GoodsDiscountInfo> findGoodsDefaultCoupons(ProductCouponsQO qo) {
        return qo.getItems().stream().map(product -> {
            // Each product is priced alone, so the same coupon may be picked for several products.
            List<CouponCheckFormItem> items = List.of(copy(product, new CouponCheckFormItem()));
            GoodsDiscountInfo info = new GoodsDiscountInfo();
            info.setSkuId(product.getSkuId());
            // E.g. realPrice 1500 × count 2 gives 3000; a 500-off coupon leaves 2500, and with no
            // usable coupon the discount stays 0.
            info.setOriginalPrice(product.getRealPrice() * product.getCount());
            info.setDiscount(0L);
            best(owned(GOODS, qo.getUserId(), qo.getRoleId()), items).ifPresent(coupon -> {
                info.setCouponSn(coupon.getCouponSn());
                info.setName(coupon.getName());
                info.setDiscount(discount(coupon, items));
            });
            info.setAfterDiscountPrice(info.getOriginalPrice() - info.getDiscount());
            return info;
        }).collect(Collectors.toList());
    }

    /**
     * 用户未生效或可使用、且适用其中某个商品的商品券卡片
     */
    public synchronized List<GoodsDiscountCardInfo> findSpecificGoodsCoupons(Long member, ProductCouponsQO qo) {
        List<CouponCheckFormItem> items = qo.getItems().stream().map(product -> copy(product, new CouponCheckFormItem()))
                .collect(Collectors.toList());
        // The owner is member, and no role filter applies; the query's own user and role are not
        // read.
        return owned(GOODS, member, Optional.empty())
                .filter(coupon -> coupon.getStatus() == NO_ACTIVE || coupon.getStatus() == AVAILABLE)
                .flatMap(coupon -> items.stream().filter(item -> applies(coupon, item)).findFirst().stream().map(item -> {
                    GoodsDiscountCardInfo card = copy(coupon, new GoodsDiscountCardInfo());
                    card.setSkuId(item.getSkuId());
                    card.setDiscountValue(coupon.getDiscountValueInCent());
                    card.setDiscountToValue(coupon.getDiscountToValueInCent());
                    card.setValidPeriod(DAY.format(coupon.getValidateTime()) + "-" + DAY.format(coupon.getExpireTime()));
                    // Availability is judged against the whole order, so a NO_ACTIVE coupon is
                    // listed but marked unavailable, and the start price is compared with the sum
                    // over all items the coupon applies to.
                    card.setAvailable(refusal(coupon, items) == null);
                    return card;
                })).collect(Collectors.toList());
    }

    /**
     * 同 calculate，另须是门诊券、可在该门诊使用、且与前面的可用券互斥码不同
     */
    public synchronized CouponCheckHisInfo checkHis(CouponCheckHisForm form) {
        // Shared by the per-coupon calls of one request, mapping each exclusive code to the first
        // usable coupon that claimed it.
        Map<Integer, String> exclusive = new HashMap<>();
        // The calculate result is copied into the HIS info by matching property names.
        return copy(calculate(form, coupon -> {
            if (coupon.getCouponType() != HIS) {
                return "不是门诊优惠券";
            }
            if (!usableAt(coupon, form.getClinicId())) {
                return "该门诊不可使用";
            }
            // putIfAbsent records this coupon when its code is new and otherwise returns the
            // earlier holder; e.g. coupons A and B both with code 7: A passes and claims 7, then B
            // is refused naming A. Coupons without a code never clash.
            String other = coupon.getExclusiveCode() == null ? null : exclusive.putIfAbsent(coupon.getExclusiveCode(), coupon.getCouponSn());
            return other == null ? null : String.format("与优惠券(%s)互斥", other);
        }), new CouponCheckHisInfo());
    }

    /**
     * Without a clinic ID every AVAILABLE HIS coupon of the user is listed; with one, only coupons
     * usable at that clinic.
     */
    public synchronized List<HisCouponDetailInfo> queryAvailableHisCoupons(AvailableHisCouponQO qo) {
        return owned(HIS, qo.getUserId(), qo.getRoleId()).filter(coupon -> coupon.getStatus() == AVAILABLE
                && qo.getClinicId().map(clinicId -> usableAt(coupon, clinicId)).orElse(true)).map(this::hisInfo).collect(Collectors.toList());
    }

    public synchronized List<HisCouponDetailInfo> queryHisCoupons(CouponQO qo) {
        return query(qo).filter(coupon -> coupon.getCouponType() == HIS).map(this::hisInfo).collect(Collectors.toList());
    }

    /**
     * Registers or replaces an activity by its ID; sendCouponSync reads it later.
     */
    public synchronized void createOrUpdateActivity(UpdateActivityForm form) {
        activities.put(form.getActivityId(), form);
    }

    /**
     * 按该店铺的有赞活动给用户发一张有赞券
     */
    public synchronized void sendCouponSync(SendCouponByActivityForm form) {
        UpdateActivityForm activity = activities.get(form.getActivityId());
        // The activity must exist and belong to the requesting shop.
        if (activity == null || !activity.getShopId().equals(form.getShopId())) {
            throw new IllegalArgumentException(String.format("店铺(%s)的有赞活动(%s)不存在", form.getShopId(), form.getActivityId()));
        }
        // Same-named fields are copied from the form first; the lines below then set the type,
        // names and amounts from the activity.
        Coupon coupon = copy(form, new Coupon());
        coupon.setRoleId(form.getRoleId().orElse(form.getUserId()));
        coupon.setCouponType(YOUZAN);
        coupon.setName(activity.getName());
        coupon.setCouponName(activity.getName());
        coupon.setDiscountValueInCent(activity.getDiscountValue().orElse(null));
        coupon.setDiscountToValueInCent(activity.getDiscountToValue().orElse(null));
        // A missing start price becomes 0, so any applicable amount above zero meets it.
        coupon.setStartPriceInCent(activity.getStartPriceInCent().orElse(0L));
        // A fixed start time from the activity wins; otherwise the coupon starts the configured
        // number of days from now, or now when neither is set.
        coupon.setValidateTime(activity.getCouponValidateTime()
                .orElse(OffsetDateTime.now().plusDays(activity.getCouponValidateDays().orElse(0))));
        // expireTime is not set here, so it has to arrive through the form copy; computeStatus in
        // store reads it.
        store(coupon);
    }

    /**
     * Finds the YOUZAN coupon by shop and outCouponSn in a plain scan without refresh, then sets
     * the reported status as given; a USE operation also stamps the use time. If the reported
     * status is time-driven, later reads recompute it from the times.
     */
    public synchronized void updateStatus(UpdateStatusForm form) {
        Coupon coupon = coupons.values().stream().filter(youzan -> youzan.getCouponType() == YOUZAN
                && form.getShopId().equals(youzan.getShopId()) && form.getOutCouponSn().equals(youzan.getOutCouponSn()))
                .findFirst().orElseThrow(() -> new IllegalArgumentException(String.format("有赞优惠券(%s)不存在", form.getOutCouponSn())));
        coupon.setStatus(form.getCouponStatus());
        if (form.getOperationType() == OperationType.USE) {
            coupon.setUseTime(OffsetDateTime.now());
        }
    }

    /**
     * 限定服务为空或包含该服务；指定医生的券须是查询的医生，未给医生时只取未指定医生的券
     */
    private boolean serves(Coupon coupon, ConsultQO qo) {
        ConsultCouponOwnInfo own = coupon.getConsultCouponOwnInfo();
        // An empty or missing service list allows every service.
        if (own != null && !CollectionUtils.isEmpty(own.getLimitedServices()) && !own.getLimitedServices().contains(qo.getServiceType())) {
            return false;
        }
        // For specified-doctor coupons the query's doctor must be the assigned doctor or be in
        // doctorIds; own is not null here because specifiedDoctor has already checked it.
        return !specifiedDoctor(coupon) || qo.getDoctorId().map(doctorId -> doctorId.equals(own.getDoctorId())
                || own.getDoctorIds() != null && own.getDoctorIds().contains(doctorId)).orElse(false);
    }

    /**
     * Coupon fields are copied first, then same-named fields of the consult info overwrite them.
     */
    private ConsultCouponDetailInfo consultInfo(Coupon coupon) {
        ConsultCouponDetailInfo info = copy(coupon, new ConsultCouponDetailInfo());
        if (coupon.getConsultCouponOwnInfo() != null) {
            BeanUtils.copyProperties(coupon.getConsultCouponOwnInfo(), info);
        }
        return info;
    }

    /**
     * The amount fields are set by hand because their names differ from the coupon's; each
     * limiting clinic becomes a source entry, and an empty list means no clinic limit.
     */
    private HisCouponDetailInfo hisInfo(Coupon coupon) {
        HisCouponDetailInfo info = copy(coupon, new HisCouponDetailInfo());
        info.setDiscountValue(coupon.getDiscountValueInCent());
        info.setDiscountToValue(coupon.getDiscountToValueInCent());
        info.setSkuInfos(coupon.getHisCouponOwnInfo() == null ? null : coupon.getHisCouponOwnInfo().getSkuInfos());
        info.setSourceInfos(clinicIds(coupon).stream().map(clinicId -> SourceInfo.builder().sourceId(clinicId.longValue()).build())
                .collect(Collectors.toList()));
        return info;
    }

    /**
     * 未限定门诊，或限定的门诊中有该门诊
     */
    private static boolean usableAt(Coupon coupon, Integer clinicId) {
        return clinicIds(coupon).isEmpty() || clinicIds(coupon).contains(clinicId);
    }

    /**
     * Gives an empty list when the coupon has no clinic info or no clinic list, so callers never
     * get null.
     */
    private static List<Integer> clinicIds(Coupon coupon) {
        HisCouponOwnInfo own = coupon.getHisCouponOwnInfo();
        return own == null || own.getClinicIds() == null ? List.of() : own.getClinicIds();
    }

    /**
     * 可用券中抵扣最多、其次最早过期的一张
     */
    private Optional<Coupon> best(Stream<Coupon> candidates, List<CouponCheckFormItem> items) {
        // Negating the discount makes min pick the largest one, with ties going to the earliest
        // expiry; e.g. discounts 500, 800 and 800 expiring in 10 and 3 days pick the 800 coupon
        // expiring in 3 days.
        return candidates.filter(coupon -> refusal(coupon, items) == null)
                .min(Comparator.comparingLong((Coupon coupon) -> -discount(coupon, items)).thenComparing(Coupon::getExpireTime));
    }

    /**
     * 用户（给出角色时还须是该角色）的某类券
     */
    private Stream<Coupon> owned(CouponType couponType, Long userId, Optional<Long> roleId) {
        // Each coupon is refreshed before the filter reads it, so the type, owner and later status
        // checks see current values.
        return coupons.values().stream().map(this::refresh).filter(coupon -> coupon.getCouponType() == couponType
                && coupon.getUserId().equals(userId) && roleId.map(id -> id.equals(coupon.getRoleId())).orElse(true));
    }

    /**
     * Each list criterion is optional: an empty or null list matches all, otherwise the coupon's
     * value must be in it; e.g. statusIn of AVAILABLE and LOCKED returns coupons in either state
     * after refresh.
     */
    private Stream<Coupon> query(CouponQO qo) {
        return coupons.values().stream().map(this::refresh)
                .filter(coupon -> matches(qo.getUserIdIn(), coupon.getUserId())
                        && matches(qo.getCouponSnIn(), coupon.getCouponSn())
                        && matches(qo.getSourceTradeSnIn(), coupon.getSourceTradeSn())
                        && matches(qo.getTargetTradeSnIn(), coupon.getTargetTradeSn())
                        && matches(qo.getStatusIn(), coupon.getStatus())
                        && matches(qo.getCouponTypeIn(), coupon.getCouponType()));
    }

    /**
     * Assigns a new 32-character hex number from a random UUID with its dashes removed, sets the
     * status from the times, and adds the coupon to the map.
     */
    private Coupon store(Coupon coupon) {
        coupon.setCouponSn(UUID.randomUUID().toString().replace("-", ""));
        coupon.setStatus(computeStatus(coupon));
        coupons.put(coupon.getCouponSn(), coupon);
        return coupon;
    }

    /**
     * An unknown number throws IllegalArgumentException, which ExceptionAdvice turns into a 400; a
     * found coupon is refreshed before use.
     */
    private Coupon find(String couponSn) {
        Coupon coupon = coupons.get(couponSn);
        if (coupon == null) {
            throw new IllegalArgumentException(String.format("优惠券(%s)不存在", couponSn));
        }
        return refresh(coupon);
    }

    /**
     * 先检查全部券，任一不满足即拒绝，均不修改
     */
    private List<Coupon> findAll(Stream<String> couponSns, Predicate<Coupon> allowed, String operation) {
        // Collecting to a list looks up every number before any check, so an unknown number fails
        // first; order follows the input.
        return requireAll(couponSns.map(this::find).collect(Collectors.toList()), allowed, operation);
    }

    /**
     * Throws IllegalStateException naming the first failing coupon with its status name and the
     * operation; otherwise hands back the same list for the caller to change.
     */
    private List<Coupon> requireAll(List<Coupon> list, Predicate<Coupon> allowed, String operation) {
        list.stream().filter(allowed.negate()).findFirst().ifPresent(coupon -> {
            throw new IllegalStateException(String.format("优惠券(%s)状态为%s，不可%s",
                    coupon.getCouponSn(), coupon.getStatus().getName(), operation));
        });
        return list;
    }

    /**
     * Only time-driven statuses are recomputed; LOCKED, USED and EXPIRED stay until an operation
     * changes them.
     */
    private Coupon refresh(Coupon coupon) {
        if (TIME_DRIVEN.contains(coupon.getStatus())) {
            coupon.setStatus(computeStatus(coupon));
        }
        return coupon;
    }

    /**
     * Checks in a fixed order: past expiry wins over not-yet-valid, and both win over the
     * missing-doctor check. E.g. a specified-doctor coupon with no doctor, valid from yesterday to
     * next week, is NEED_ASSIGN_DOCTOR; the same coupon after its expiry is OUT_OF_DATE.
     */
    private CouponStatus computeStatus(Coupon coupon) {
        OffsetDateTime now = OffsetDateTime.now();
        if (coupon.getExpireTime().isBefore(now)) {
            return OUT_OF_DATE;
        }
        if (coupon.getValidateTime().isAfter(now)) {
            return NO_ACTIVE;
        }
        ConsultCouponOwnInfo own = coupon.getConsultCouponOwnInfo();
        if (specifiedDoctor(coupon) && own.getDoctorId() == null && CollectionUtils.isEmpty(own.getDoctorIds())) {
            return NEED_ASSIGN_DOCTOR;
        }
        return AVAILABLE;
    }

    /**
     * True only for CONSULT coupons whose own info has isSpecifiedDoctor TRUE; a null flag counts
     * as false.
     */
    private boolean specifiedDoctor(Coupon coupon) {
        return coupon.getCouponType() == CONSULT && coupon.getConsultCouponOwnInfo() != null
                && Boolean.TRUE.equals(coupon.getConsultCouponOwnInfo().getIsSpecifiedDoctor());
    }

    /**
     * Also requires the lock's trade number to equal the given one, so another trade can neither
     * use nor unlock the coupon.
     */
    private static boolean lockedBy(Coupon coupon, String tradeSn) {
        return coupon.getStatus() == LOCKED && tradeSn.equals(coupon.getTargetTradeSn());
    }

    /**
     * Records trade and time, consumes one use when counted, and marks USED only when no uses
     * remain; e.g. count 3 leaves 2 and the coupon stays AVAILABLE, while an unlimited coupon
     * never becomes USED here.
     */
    private void markUsed(Coupon coupon, String tradeSn) {
        coupon.setTargetTradeSn(tradeSn);
        coupon.setUseTime(OffsetDateTime.now());
        if (coupon.getRemainingCount() != null) {
            coupon.setRemainingCount(coupon.getRemainingCount() - 1);
        }
        Integer remaining = coupon.getRemainingCount();
        coupon.setStatus(remaining != null && remaining <= 0 ? USED : computeStatus(coupon));
    }

    /**
     * Requires a use under this trade, then clears the use time, restores one use when counted and
     * recomputes the status, so a USED coupon within its period becomes AVAILABLE again.
     * targetTradeSn is kept, which revertRecover relies on.
     */
    private void giveBack(String tradeSn, Collection<String> couponSns, String operation) {
        findAll(couponSns.stream(), coupon -> coupon.getUseTime() != null && tradeSn.equals(coupon.getTargetTradeSn()), operation)
                .forEach(coupon -> {
                    coupon.setUseTime(null);
                    if (coupon.getRemainingCount() != null) {
                        coupon.setRemainingCount(coupon.getRemainingCount() + 1);
                    }
                    coupon.setStatus(computeStatus(coupon));
                });
    }

    /**
     * 不可用原因，可用时为 null
     */
    private String refusal(Coupon coupon, List<CouponCheckFormItem> items) {
        if (coupon.getStatus() != AVAILABLE) {
            return "优惠券状态为" + coupon.getStatus().getName();
        }
        // Checked in order: status, then whether any item applies, then the start price against
        // the applicable amount only; e.g. a start price of 5000 with applicable items worth 4000
        // is refused even when the order totals 9000.
        long amount = amount(coupon, items);
        if (amount <= 0) {
            return "订单中没有适用的商品";
        }
        return amount < coupon.getStartPriceInCent() ? "未达到起始金额" : null;
    }

    /**
     * A fixed amount is capped at the applicable amount; otherwise a target price brings the
     * amount down to it, never below zero, and with neither set the discount is 0. E.g. amount
     * 3000: fixed 500 gives 500, fixed 5000 gives 3000, target 2000 gives 1000, target 4000 gives
     * 0.
     */
    private long discount(Coupon coupon, List<CouponCheckFormItem> items) {
        long amount = amount(coupon, items);
        if (coupon.getDiscountValueInCent() != null) {
            return Math.min(coupon.getDiscountValueInCent(), amount);
        }
        return coupon.getDiscountToValueInCent() == null ? 0 : Math.max(amount - coupon.getDiscountToValueInCent(), 0);
    }

    /**
     * Sum in cents of realPrice times count over the items this coupon applies to.
     */
    private long amount(Coupon coupon, List<CouponCheckFormItem> items) {
        return items.stream().filter(item -> applies(coupon, item)).mapToLong(item -> item.getRealPrice() * item.getCount()).sum();
    }

    /**
     * 商品券：未限定商品，或某一限定商品设置的各 ID 都与该项相同；门诊券：未限定 sku，或包含该项 sku；其余券适用全部
     */
    private boolean applies(Coupon coupon, CouponCheckFormItem item) {
        List<SkuInfo> skuInfos = coupon.getHisCouponOwnInfo() == null ? null : coupon.getHisCouponOwnInfo().getSkuInfos();
        return switch (coupon.getCouponType()) {
            // Each goods entry of the coupon acts as a pattern whose null IDs match anything; e.g.
            // an entry with only majorCategoryId 3 matches every item in that category.
            case GOODS -> CollectionUtils.isEmpty(coupon.getGoodsItems()) || coupon.getGoodsItems().stream().anyMatch(goods ->
                    same(goods.getMajorCategoryId(), item.getMajorCategoryId()) && same(goods.getMinorCategoryId(), item.getMinorCategoryId())
                            && same(goods.getProductId(), item.getProductId()) && same(goods.getSkuId(), item.getSkuId()));
            case HIS -> CollectionUtils.isEmpty(skuInfos) || skuInfos.stream().anyMatch(sku -> sku.getSkuId().equals(item.getSkuId()));
            default -> true;
        };
    }

    /**
     * A null coupon value is a wildcard; a set value needs an equal item value, so a null item
     * value fails.
     */
    private static boolean same(Integer couponValue, Integer itemValue) {
        return couponValue == null || couponValue.equals(itemValue);
    }

    private static <T> boolean matches(List<T> in, T value) {
        return CollectionUtils.isEmpty(in) || in.contains(value);
    }

    /**
     * Copies readable properties to same-named writable ones with Spring BeanUtils and returns the
     * target, so a new object can be filled and used inline.
     */
    private static <T> T copy(Object source, T target) {
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
