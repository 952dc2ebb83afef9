/*
 * Builds a zip download of settlement spreadsheets for one cash apply log. download resolves the
 * user from the token, takes a per-user distributed lock, and loads the snapshots that match both
 * the log id and the user's app key. It fills one Excel template per snapshot through easypoi.
 * workbookConvertorStream turns each filled workbook into an in-memory stream, which is copied
 * into its own zip entry on the servlet response. The lock is released in finally only when it was
 * acquired, and failures other than BusinessException are logged and rethrown as
 * BusinessException.
 */
package com.zennerix.adsmedia.service.income.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.zennerix.adsmedia.common.context.user.RequestInfoContext;
import com.zennerix.adsmedia.common.entity.User;
import com.zennerix.adsmedia.common.exception.AuthException;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.common.util.DateUtil;
import com.zennerix.adsmedia.dal.entity.CashApplyLogSnapshot;
import com.zennerix.adsmedia.dal.mapper.CashApplyLogSnapshotMapper;
import com.zennerix.adsmedia.model.enums.AccountCompanyRelationEnum;
import com.zennerix.adsmedia.service.common.CommonService;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.income.CashApplyLogSnapshotService;
import com.zennerix.adsmedia.service.util.DistributedLockUtil;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CashApplyLogSnapshotServiceImpl extends BaseServiceImpl<CashApplyLogSnapshotMapper, CashApplyLogSnapshot> implements CashApplyLogSnapshotService {

    private static final Logger log = LoggerFactory.getLogger(CashApplyLogSnapshotServiceImpl.class);

    @Autowired
    private CommonService commonService;

    /**
     * Base location of the Excel templates, injected from the template.excel.url property;
     * download appends a finance-type prefix and the template file name to it.
     */
    @Value("${template.excel.url}")
    private String excelTemplateUrl;

    public String getExcelTemplateUrl() {
        return excelTemplateUrl;
    }

    public void setExcelTemplateUrl(String excelTemplateUrl) {
        this.excelTemplateUrl = excelTemplateUrl;
    }

    /**
     * Appended to the template base when financeType matches FINANCE_TYPE_COMPANY; for example,
     * base /tpl gives /tpl/company_ followed by the enum's Excel name.
     */
    private static final String COMPANY_TEMPLATE_EXCEL_PATH_PREFIX = "/company_";

    private static final String PERSONAL_TEMPLATE_EXCEL_PATH_PREFIX = "/personal_";

    //财务类型-企业结算

    private static final String FINANCE_TYPE_COMPANY = "企业";

    //财务类型-个体结算

    private static final String FINANCE_TYPE_PERSONAL = "个人";

    @Override
    public void download(Long cashApplyLogId, String token) {
        User user = commonService.getUserByToken(token);
        if (null == user) {
            throw new AuthException("token is illegal！");
        }
        // The lock key is per user id, so one user can run only one export at a time while
        // different users proceed in parallel.
        String lockKey = "DOWNLOAD_CASH_APPLY_LOG_" + user.getId();
        boolean lockResult = false;
        try {
            // lockResult stays false if tryLock fails or throws, which keeps the finally block
            // from unlocking a lock this call never held.
            lockResult = DistributedLockUtil.tryLock(lockKey);
            if (!lockResult) {
                throw new BusinessException("操作太频繁了，请稍后再试！");
            }
            //写zip的工具类
            HttpServletResponse response = RequestInfoContext.getResponse();
            OutputStream outputStream = response.getOutputStream();
            ZipOutputStream zipOut = new ZipOutputStream(outputStream);
            //设置响应头
            response.setHeader("Content-Disposition",
                    "attachment;filename=" + URLEncoder.encode("结算单.zip", "UTF-8"));
            response.setContentType("application/x-zip-compressed;charset=UTF-8");
            // length and the 5 KB buffer are reused by every entry's copy loop.
            int length = 0;
            byte[] buffer = new byte[5 * 1024];
            // Only the snapshots of the token's own app are exported.
            EntityWrapper<CashApplyLogSnapshot> wrapper = new EntityWrapper<>();
            wrapper.eq("cash_apply_log_id", cashApplyLogId).eq("app_key", user.getAppKey());
            // An empty result still produces a valid zip with no entries.
            List<CashApplyLogSnapshot> cashApplyLogSnapshotList = super.selectList(wrapper);
            Set<String> entryNames = Sets.newHashSet();
            for (CashApplyLogSnapshot cashApplyLogSnapshot : cashApplyLogSnapshotList) {
                // A snapshot whose account company code maps to no enum aborts the whole export,
                // and the generic catch turns the error into a BusinessException.
                AccountCompanyRelationEnum accountCompanyRelationEnum = AccountCompanyRelationEnum.getExcelNameByCode(cashApplyLogSnapshot.getAccountCompanyCode());
                if (null == accountCompanyRelationEnum) {
                    throw new RuntimeException("Unable to determine export template ！");
                }

                String templatePath = getExcelTemplateUrl();
                // Only the two finance types have templates; any other value, including null,
                // aborts the export, since equals is called on the constant.
                if (FINANCE_TYPE_COMPANY.equals(cashApplyLogSnapshot.getFinanceType())) {
                    templatePath = templatePath + COMPANY_TEMPLATE_EXCEL_PATH_PREFIX;
                } else if (FINANCE_TYPE_PERSONAL.equals(cashApplyLogSnapshot.getFinanceType())) {
                    templatePath = templatePath + PERSONAL_TEMPLATE_EXCEL_PATH_PREFIX;
                } else {
                    throw new RuntimeException("financeType is not allowed ！");
                }
                templatePath = templatePath + accountCompanyRelationEnum.getExcelName();
                Map<String, Object> map = Maps.newHashMap();
                //excel数据
                if (cashApplyLogSnapshot.getStartTime().length() == 6) {
                    // A 6-character startTime is read as year plus month: 201807 becomes 2018年07月,
                    // as main prints; other lengths are shown as startTime至endTime.
                    map.put("startTime", cashApplyLogSnapshot.getStartTime().substring(0, 4) + "年" + cashApplyLogSnapshot.getStartTime().substring(4) + "月");
                } else {
                    map.put("startTime", cashApplyLogSnapshot.getStartTime() + "至" + cashApplyLogSnapshot.getEndTime());
                }
                map.put("cashMoney", cashApplyLogSnapshot.getCashMoney());
                map.put("appName", cashApplyLogSnapshot.getAppName());
                map.put("appKey", cashApplyLogSnapshot.getAppKey());
                map.put("payee", cashApplyLogSnapshot.getPayee());
                map.put("mobile", cashApplyLogSnapshot.getMobile());
                map.put("credentialNo", cashApplyLogSnapshot.getCredentialNo());
                map.put("bankName", cashApplyLogSnapshot.getBankName());
                map.put("bankAccount", cashApplyLogSnapshot.getAccount());
                // dateTime is the moment of export, not a snapshot value, so repeated downloads
                // differ here.
                map.put("dateTime", DateUtil.dateTo8String(new Date()));

                TemplateExportParams params = new TemplateExportParams(
                        templatePath);
                //通过easypoi工具类按模板生成Workbook
                Workbook workbook = ExcelExportUtil.exportExcel(params, map);
                // Only month-style start times put the month in the file name; range-style
                // snapshots all share the default name and depend on the numbering below.
                String fileName = "结算单.xls";
                if (cashApplyLogSnapshot.getStartTime().length() == 6) {
                    fileName = "结算单" + cashApplyLogSnapshot.getStartTime() + ".xls";
                }
                // A zip holds each entry name once, so a repeated name gets a number.
                if (!entryNames.add(fileName)) {
                    // The suffix is the set size after the failed add: if the first entry was
                    // 结算单201807.xls and the second has the same name, size is 1 and it becomes
                    // 结算单201807(1).xls.
                    fileName = fileName.replace(".xls", "(" + entryNames.size() + ").xls");
                    entryNames.add(fileName);
                }
                //生成zip条目
                zipOut.putNextEntry(new ZipEntry(fileName));
                //将Excel写入到响应流
                InputStream inputStream = workbookConvertorStream(workbook);
                // A null stream from workbookConvertorStream makes read throw, which lands in the
                // generic catch and becomes a BusinessException.
                while((length = inputStream.read(buffer)) != -1){
                    zipOut.write(buffer,0,length);
                }
                inputStream.close();
            }
            // Closing the zip finishes the archive and writes its central directory, so it has to
            // come after the last entry.
            zipOut.flush();
            zipOut.close();
            outputStream.close();
        } catch (BusinessException e) {
            // Rethrown unchanged so the lock-busy message and other business errors reach the
            // caller as they are.
            throw e;
        } catch (Exception e) {
            log.error("打印导出异常失败！", e);
            throw new BusinessException("打印导出异常失败！");
        } finally {
            if (lockResult) {
                DistributedLockUtil.unlock(lockKey);
            }
        }
    }

    /**
     * 将Workbook转换为输入流
     * @param workbook 待转换的Workbook
     * @return Workbook内容的输入流，转换失败时为null
     */
    public static InputStream workbookConvertorStream(Workbook workbook){
        // Serialises the whole workbook into a byte array and wraps it, so the full file is held
        // in memory; any write error is printed and null is returned.
        InputStream in = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            byte[] b = out.toByteArray();
            in = new ByteArrayInputStream(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return in;
    }

    /**
     * Prints the year-month label built the same way as in download, 2018年07月 for 201807.
     */
    public static void main(String[] args) {
        System.out.println("201807".substring(0,4) + "年" + "201807".substring(4) + "月");
    }
}
